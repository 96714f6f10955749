/*
 * Turns each received broadcast into a signal on a shared flow. A collector started at
 * construction debounces these signals, reschedules box alarms when notifications may be shown,
 * and updates the device registration. cancelJobs stops both the collector and any pending emits.
 */
package pl.velvirix.networking.messaging

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_repository.DeviceRegistrationRepository
import pl.velvirix.lib_ui_common.box.NotificationsEnabledChecker
import pl.velvirix.lib_ui_common.box_alarms.BoxAlarmsManager
import pl.velvirix.networking.error.report

internal class NotificationsSettingsReceiver(
    private val deviceRegistrationRepository: DeviceRegistrationRepository,
    private val analyticsEvents: AnalyticsEvents,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    unconfinedDispatcher: CoroutineDispatcher = Dispatchers.Unconfined,
    private val boxAlarmsManager: BoxAlarmsManager,
    private val boxNotificationsPermissionHelper: NotificationsEnabledChecker,
) : BroadcastReceiver() {

    /**
     * This flow has no replay or buffer, so emit suspends until the collector takes the signal.
     */
    private val refreshChannel = MutableSharedFlow<Any>()
    private val scope = CoroutineScope(unconfinedDispatcher)

    init {
        scope.launch {
            refreshChannel
                .debounce(10000L)
                .onEach {
                    if (boxNotificationsPermissionHelper.canShowNotifications()) {
                        boxAlarmsManager.scheduleActivatedBoxes()
                    }
                    // Runs whether or not notifications are allowed; success logs an analytics
                    // event and failure is reported.
                    deviceRegistrationRepository
                        .updateDeviceRegistration(true)
                        .onSuccess { analyticsEvents.logMenuOpen() }
                        .onFailure { report(it) }
                }
                .flowOn(ioDispatcher)
                .collect()
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Emitting from a launched coroutine keeps onReceive from waiting on the collector.
        scope.launch {
            refreshChannel.emit(Any())
        }
    }

    fun cancelJobs() {
        // Stops the coroutines running in this receiver's scope
        scope.coroutineContext.cancel()
    }
}
