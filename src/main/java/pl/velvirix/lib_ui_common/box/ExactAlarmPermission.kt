/*
 * Reports whether the app may schedule exact alarms on this device.
 */
package pl.velvirix.lib_ui_common.box

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.content.Context

import pl.velvirix.lib_ui_common.BuildVersionChecker

class ExactAlarmPermission(
    private val context: Context,
    private val buildVersionProvider: BuildVersionChecker
) {
    /**
     * Lint cannot see the version check behind the injected checker. Below Android S no special
     * access is needed, and on S or later a missing AlarmManager yields false.
     */
    @SuppressLint("NewApi")
    fun isExactAlarmAllowed(): Boolean {
        if (buildVersionProvider.isAtLeastS().not()) {
            return true
        }

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        return alarmManager?.canScheduleExactAlarms() == true
    }
}
