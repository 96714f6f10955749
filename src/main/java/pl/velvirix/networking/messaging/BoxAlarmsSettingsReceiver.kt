package pl.velvirix.networking.messaging

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import pl.velvirix.lib_ui_common.box.NotificationsEnabledChecker
import pl.velvirix.lib_ui_common.box_alarms.BoxAlarmsManager

/**
 * Registered for the exact-alarm permission broadcast: once the permission changes, the activated
 * boxes get their alarms scheduled again, provided box notifications can be shown.
 */
internal class BoxAlarmsSettingsReceiver(
    private val boxAlarmsManager: BoxAlarmsManager,
    private val boxNotificationsPermissionHelper: NotificationsEnabledChecker,
    defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : BroadcastReceiver() {

    private val scope = CoroutineScope(defaultDispatcher)

    override fun onReceive(context: Context?, intent: Intent?) {
        // The checks ask system services, so they run off the main thread.
        scope.launch {
            if (boxNotificationsPermissionHelper.canShowNotifications()) {
                // Without the exact-alarm permission this schedules nothing.
                boxAlarmsManager.scheduleActivatedBoxes()
            }
        }
    }

    fun cancel() {
        scope.coroutineContext.cancel()
    }
}
