/*
 * Answers each check by comparing the device's Build.VERSION.SDK_INT with the named version code,
 * so each returns true on that release and every later one.
 */
package pl.velvirix.lib_ui_common

import android.os.Build

class BuildVersionCheckerImpl : BuildVersionChecker {
    override fun isAtLeastO(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    override fun isAtLeastP(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    override fun isAtLeastQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    override fun isAtLeastS(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    override fun isAtLeastTiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
