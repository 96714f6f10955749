/*
 * Takes push token refreshes and incoming push messages and hands each message to the first
 * handler in handlers that accepts it. When that handler enables it, a historical record of the
 * message is saved. onMessageReceived emits into messageFlow, and the collector started by
 * startListening runs the handling off the main dispatcher. That collector must be running before
 * messages arrive, because the shared flow keeps nothing for late subscribers. cancel() stops the
 * whole scope, and the companion sets up notification channels on API 26 and above.
 */
package pl.velvirix.networking.messaging

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.lib_repository.DeviceRegistrationRepository
import pl.velvirix.lib_repository.NotificationRepository
import pl.velvirix.networking.error.report
import app.push.PushHandler
import timber.log.Timber

abstract class MessagingManager(
    private val notificationRepository: NotificationRepository,
    private val deviceRegistrationRepository: DeviceRegistrationRepository,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * Searched in list order, so when several handlers accept a message the earliest one wins.
     */
    abstract val handlers: List<PushHandler>
    /**
     * Every launch in this class runs here, by default on Main.immediate, so work started from the
     * main thread begins without an extra dispatch.
     */
    private val scope = CoroutineScope(mainDispatcher)
    /**
     * It has no replay and no buffer, so an emission made while no collector is active is dropped,
     * and with a collector emit suspends until the collector takes the value.
     */
    private val messageFlow = MutableSharedFlow<LocalMessage>()

    companion object {
        fun createNotificationChannels(context: Context) {
            // Notification channels exist only from API 26 (O), so older devices skip this step
            // entirely.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return
            }
            NotificationManagerCompat.from(context).apply {
                createChannel(context, R.string.fcm_default_channel_id, R.string.fcm_default_channel_name)
                createChannel(context, R.string.fcm_orders_channel_id, R.string.fcm_orders_channel_name)
                // The observed channel is removed rather than created, so it disappears from
                // devices that already had it.
                deleteChannel(context, R.string.fcm_observed_channel_id)
                createChannel(context, R.string.fcm_hotshot_channel_id, R.string.fcm_hotshot_channel_name)
            }
        }

        // Only reached after the SDK check in createNotificationChannels, so the API 26
        // NotificationChannel class is safe to use here.
        @TargetApi(Build.VERSION_CODES.O)
        private fun NotificationManagerCompat.createChannel(context: Context, idRes: Int, nameRes: Int) {
            createNotificationChannel(NotificationChannel(
                context.getString(idRes),
                context.getString(nameRes),
                NotificationManager.IMPORTANCE_DEFAULT
            ))
        }

        @TargetApi(Build.VERSION_CODES.O)
        private fun NotificationManagerCompat.deleteChannel(context: Context, idRes: Int) {
            deleteNotificationChannel(context.getString(idRes))
        }
    }

    fun onNewToken() {
        // Runs in scope, so after cancel() the registration update is no longer performed.
        scope.launch { deviceRegistrationRepository.updateDeviceRegistration(force = true) }
    }

    fun onMessageReceived(message: LocalMessage) {
        Timber.d("New push message: $message")
        // Wrapped in launch because emit suspends, which lets this non-suspending callback return
        // immediately.
        scope.launch { messageFlow.emit(message) }
    }

    fun cancel() {
        // Cancels the scope's job, which ends the listening collector and leaves later launches in
        // this class cancelled.
        scope.coroutineContext.cancel()
    }

    fun startListening() {
        scope.launch {
            messageFlow
                .onEach {
                    // Failures are caught per message so that one bad message reports its error
                    // instead of ending the collection for all later messages.
                    try {
                        handlePushMessage(it)
                    } catch (e: Throwable) {
                        report(e)
                    }
                }
                .flowOn(defaultDispatcher)
                .collect()
        }
    }

    private suspend fun handlePushMessage(localMessage: LocalMessage) {
        val handler = handlers.firstOrNull { it.canHandle(localMessage) }

        // A message that no handler accepts is reported rather than thrown, and nothing is saved
        // for it.
        if (handler == null) {
            report(IllegalArgumentException("No handler for push message found! message: $localMessage"))
            return
        }

        handler.handleMessage(localMessage)

        // handleMessage has already run by this point, so this check only decides whether a
        // history entry is also stored.
        if (handler.isActionEnabled(localMessage)) {
            with(handler.buildHistoricalPush(localMessage)) {
                saveNotification(
                    id,
                    title,
                    message,
                    data,
                    receiveTime
                )
            }
        }
    }

    /**
     * throwIfFailure turns a failed save into an exception, which the catch in startListening then
     * reports.
     */
    private suspend fun saveNotification(id: String, title: String, message: String, data: String?, timestamp: Long) {
        notificationRepository
            .saveNotificationAsync(id, title, message, data, timestamp).throwIfFailure()
    }
}
