/*
 * Decides whether box notifications can reach the user. It always requires the app-wide
 * notification switch to be on. On Android O and later it also checks the box channel's state, and
 * on older versions a stored vibration setting.
 */
package pl.velvirix.lib_ui_common.box

import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationManagerCompat

import pl.velvirix.lib_repository.NotificationSettings
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.R

class NotificationsEnabledChecker(
    private val context: Context,
    private val notificationSettingsRepository: NotificationSettings,
    private val buildVersionProvider: BuildVersionChecker
) {
    fun canShowNotifications(): Boolean {
        val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)
        val isSelfPermissionGranted: Boolean = manager.areNotificationsEnabled()

        // The channel must exist and not be blocked. Its id is the same resource BoxAlarmReceiver
        // posts to, so a channel that was never created gives false.
        if (buildVersionProvider.isAtLeastO()) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = notificationManager.getNotificationChannel(context.getString(R.string.box_alarm_notification_channel))

            return isSelfPermissionGranted &&
                notificationChannel != null &&
                notificationChannel.importance != NotificationManager.IMPORTANCE_NONE
        } else {
            // Before O there are no channels, so the stored vibration setting is required instead.
            return isSelfPermissionGranted && notificationSettingsRepository.isVibrationEnabled()
        }
    }

}
