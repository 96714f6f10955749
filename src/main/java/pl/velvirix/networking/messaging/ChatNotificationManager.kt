/*
 * Builds and keeps up the ongoing chat notification. createNotification launches a coroutine that
 * collects chatManager.messagesFlow through ChatItemsCollector, which reposts the notification
 * with createNotificationBuilder on each emission. cancelNotification removes the notification and
 * cancels that coroutine. On Android O and later, createNotificationChannel must have run first,
 * or posts to the "chat" channel are not shown.
 */
package pl.velvirix.networking.messaging

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import chat.ChatItemRepresentationHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.manager.ChatManager
import pl.velvirix.ui.MainActivity
import pl.velvirix.ui.feature.chat.ChatActivity

class ChatNotificationManager(
    internal val context: Context,
    internal val chatManager: ChatManager,
    internal val chatItemRepresentationHelper: ChatItemRepresentationHelper,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    /**
     * Owned by this instance. Once cancelNotification cancels it, later launches in it do not run.
     */
    private val coroutineScope = CoroutineScope(coroutineDispatcher)

    internal fun createNotificationBuilder(): NotificationCompat.Builder {
        val mainIntent = Intent(context, MainActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val startChatIntent = ChatActivity.createIntent(context)
        // Gives a back stack of MainActivity under ChatActivity, so leaving the chat lands on the
        // main screen. Request code 0 with FLAG_UPDATE_CURRENT means repeated calls update the
        // same PendingIntent.
        val intents = arrayOf(mainIntent, startChatIntent)
        val chatPendingIntent: PendingIntent? =
            PendingIntent.getActivities(context, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Ongoing, so the user cannot swipe it away. On O and later the channel decides lights,
        // vibration and sound, so these builder values matter only on older versions.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.icon_notification)
            .setContentTitle(context.getString(R.string.chat_conversation_with_agent))
            .setContentIntent(chatPendingIntent)
            .setLights(Color.WHITE, 3000, 3000)
            .setVibrate(longArrayOf(150, 400, 150, 400, 150))
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setSilent(false)
            .setOngoing(true)
    }

    // Reposts the notification with the current chat items on every emission
    private fun setupNotificationContentUpdates() {
        coroutineScope.launch {
            chatManager.messagesFlow.collect(ChatItemsCollector(this@ChatNotificationManager))
        }
    }

    /**
     * Each call launches one more collecting coroutine. The returned notification has no messages
     * yet; the collector fills them in on emissions.
     */
    fun createNotification(): Notification {
        setupNotificationContentUpdates()
        return createNotificationBuilder().build()
    }

    fun cancelNotification() {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancel(NOTIFICATION_ID)

        // Stops every collector in the scope, so later emissions no longer repost the notification
        // that was just cancelled.
        coroutineScope.coroutineContext.cancel()
    }

    companion object {
        const val NOTIFICATION_ID = 147258369
        private const val CHANNEL_ID = "chat"

        fun createNotificationChannel(context: Context) {
            // Recreating an existing channel id keeps the settings the user has changed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = NotificationManagerCompat.from(context)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.chat), importance)
                channel.description = context.getString(R.string.chat_conversation_with_agent)
                channel.enableLights(true)
                channel.lightColor = Color.WHITE
                channel.enableVibration(true)
                channel.vibrationPattern = longArrayOf(150, 400, 150, 400, 150)

                notificationManager.createNotificationChannel(channel)
            }
        }
    }

}
