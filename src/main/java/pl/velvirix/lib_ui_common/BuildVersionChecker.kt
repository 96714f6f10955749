/*
 * Puts Android SDK-level checks behind an interface, so implementations can be swapped.
 */
package pl.velvirix.lib_ui_common

interface BuildVersionChecker {
    fun isAtLeastO(): Boolean
    fun isAtLeastP(): Boolean
    fun isAtLeastQ(): Boolean
    fun isAtLeastS(): Boolean
    fun isAtLeastTiramisu(): Boolean
}
