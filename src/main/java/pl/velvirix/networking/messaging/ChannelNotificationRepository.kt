/*
 * Supplies the push handlers that the inherited MessagingManager uses: a one-element list holding
 * a PushMessageHandler built from the app's notification manager and notification settings.
 */
package pl.velvirix.networking.messaging

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import pl.velvirix.lib_repository.DeviceRegistrationRepository
import pl.velvirix.lib_repository.NotificationRepository
import pl.velvirix.lib_repository.NotificationSettings
import app.push.PushHandler
import app.push.PushMessageHandler

class ChannelNotificationRepository(
    notificationRepository: NotificationRepository,
    deviceRegistrationRepository: DeviceRegistrationRepository,
    private val context: Context,
    notificationSettingsRepository: NotificationSettings,
) : MessagingManager(
    notificationRepository, deviceRegistrationRepository,
) {

    /**
     * Built lazily on the first read of handlers, so every later read returns the same list and
     * the same handler instance.
     */
    private val notificationChannels by lazy {
        val notificationManager = NotificationManagerCompat.from(context)
        listOf(PushMessageHandler(context, notificationManager, notificationSettingsRepository))
    }

    override val handlers: List<PushHandler>
        get() = notificationChannels
}
