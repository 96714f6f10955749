/*
 * Reports which app notification categories the user currently receives by reading the device's
 * notification channels, and writes a chosen set of categories back into notification settings.
 * fetchNotifications maps each enabled channel to a Notification value through toNotification, and
 * showNotifications turns a list of values into four on/off settings flags.
 */
package pl.velvirix.networking.messaging

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import pl.velvirix.R
import pl.velvirix.lib_common.notifications.Notification
import pl.velvirix.lib_repository.NotificationSettings
import app.notifications.SalesforceManager
import app.notifications.SalesforceNotificationsRepository

class SalesforceNotificationProvider(
    salesforceManager: SalesforceManager,
    private val context: Context,
    private val notificationSettingsRepository: NotificationSettings
) : SalesforceNotificationsRepository(salesforceManager) {

    private val notificationManager = NotificationManagerCompat.from(context)

    @TargetApi(Build.VERSION_CODES.O)
    override suspend fun fetchNotifications(): List<Notification> {
        // If notifications are disabled for the app as a whole, no channel counts, whatever its
        // own importance.
        return if (notificationManager.areNotificationsEnabled()) {
            notificationManager
                .notificationChannels
                .filter { it.importance != NotificationManager.IMPORTANCE_NONE }
                .map { notificationChannel -> toNotification(notificationChannel) }
                .filter { it != Notification.UNKNOWN }
        } else {
            emptyList()
        }
    }

    /**
     * Each flag depends only on whether one value is present. For example, [GENERAL, ORDERS]
     * enables sound and badge and disables push and vibration. SALESFORCE affects no flag.
     */
    override fun showNotifications(notifications: List<Notification>) {
        notificationSettingsRepository.apply {
            setSoundEnabled(notifications.contains(Notification.GENERAL))
            setPushEnabled(notifications.contains(Notification.HOTSHOT))
            setBadgeEnabled(notifications.contains(Notification.ORDERS))
            setVibrationEnabled(notifications.contains(Notification.BOX))
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun toNotification(channel: NotificationChannel): Notification {
        // Branches are checked top to bottom, and the first id that matches decides the result,
        // including the id returned by getContactId().
        return when (channel.id) {
            context.getString(R.string.fcm_default_channel_id) -> Notification.GENERAL
            getContactId() -> Notification.SALESFORCE
            context.getString(R.string.fcm_hotshot_channel_id) -> Notification.HOTSHOT
            context.getString(R.string.fcm_orders_channel_id) -> Notification.ORDERS
            context.getString(R.string.box_channel_id) -> Notification.BOX
            else -> Notification.UNKNOWN
        }
    }
}
