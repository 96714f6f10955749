/*
 * Contract for push handlers: each decides whether it accepts a LocalMessage, converts it into a
 * HistoricalPush, shows it and checks whether its action is enabled.
 */
package app.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import pl.velvirix.networking.messaging.LocalMessage

interface PushHandler {
    data class HistoricalPush(
        val id: String,
        val title: String,
        val message: String,
        val data: String?,
        val receiveTime: Long
    )

    fun buildHistoricalPush(message: LocalMessage): HistoricalPush
    fun canHandle(message: LocalMessage): Boolean
    suspend fun handleMessage(message: LocalMessage)

    /**
     * Reports the system-level notification switch for the app, independent of in-app settings.
     */
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    suspend fun isActionEnabled(message: LocalMessage): Boolean
}
