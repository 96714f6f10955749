/*
 * Turns each emitted list of chat items into a messaging-style notification and posts it under one
 * fixed id, so each emission replaces the previous content. It takes the context, the item
 * representation helper and the base builder from ChatNotificationManager.
 */
package pl.velvirix.networking.messaging

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat.MessagingStyle
import androidx.core.app.NotificationCompat.MessagingStyle.Message
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.R
import pl.velvirix.ui.feature.chat.common.ChatItem

internal class ChatItemsCollector(
    private val chatNotificationManager: ChatNotificationManager,
) : FlowCollector<List<ChatItem>> {

    /**
     * A new style is built for every emission, so the notification shows exactly the latest list.
     * An empty list still posts, with no messages.
     */
    override suspend fun emit(value: List<ChatItem>) {
        val userName: String = chatNotificationManager.context.getString(R.string.app_name)
        val person = Person.Builder().setName(userName).build()
        val messageStyle = MessagingStyle(person)
        val notificationConversationTitle = chatNotificationManager.context.getString(R.string.chat_conversation_with_agent)
        messageStyle.setConversationTitle(notificationConversationTitle)

        value.forEach {
            // Items without a timestamp get 0L, and every message is attributed to the same
            // person, named after the app.
            val notificationMessage = Message(
                chatNotificationManager.chatItemRepresentationHelper.represent(it),
                it.timestamp ?: 0L,
                person
            )
            messageStyle.addMessage(notificationMessage)
        }

        val notificationBuilder = chatNotificationManager.createNotificationBuilder()
        notificationBuilder.setStyle(messageStyle)
        val notificationManager = NotificationManagerCompat.from(chatNotificationManager.context)

        // If POST_NOTIFICATIONS is not granted, this update is dropped without any error.
        if (ContextCompat.checkSelfPermission(chatNotificationManager.context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            notificationManager.notify(ChatNotificationManager.NOTIFICATION_ID, notificationBuilder.build())
        }
    }
}
