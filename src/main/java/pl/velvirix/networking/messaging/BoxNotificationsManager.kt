/*
 * Creates or deletes one notification channel depending on whether the box is activated.
 * setupNotificationsChannels checks the platform version, then asks BoxRepository on its coroutine
 * scope and applies the answer through NotificationManagerCompat, using the channel id and name it
 * was given.
 */
package pl.velvirix.networking.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_ui_common.BuildVersionChecker

internal class BoxNotificationsManager(
    private val notificationManager: NotificationManagerCompat,
    private val channelId: String,
    private val channelName: String,
    private val boxRepository: BoxRepository,
    private val buildVersionProvider: BuildVersionChecker,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) {

    fun setupNotificationsChannels() {
        // Notification channels exist only from Android O (API 26), so older versions skip the
        // whole call.
        if (buildVersionProvider.isAtLeastO()) {
            // The call returns at once and the answer is applied later; a failed isBoxActivated
            // leaves the channel as it was.
            coroutineScope.launch {
                boxRepository
                    .isBoxActivated()
                    .onSuccess { activated ->
                        val chan = NotificationChannel(
                            channelId,
                            channelName,
                            NotificationManager.IMPORTANCE_DEFAULT
                        )
                        // activated is the flag from isBoxActivated: activated creates the
                        // channel, otherwise the channel is deleted.
                        if (activated) {
                            notificationManager.createNotificationChannel(chan)
                        } else {
                            notificationManager.deleteNotificationChannel(chan.id)
                        }
                    }
            }
        }
    }
}
