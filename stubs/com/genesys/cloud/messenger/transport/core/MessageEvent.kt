/*
 * Stand-in for com.genesys.cloud.messenger.transport.core.MessageEvent (Genesys Cloud Messenger
 * Transport SDK, not served by Maven Central): changes to the conversation's messages.
 */
package com.genesys.cloud.messenger.transport.core

sealed class MessageEvent {
    data class AttachmentUpdated(val attachment: Attachment) : MessageEvent()
    data class HistoryFetched(val messages: List<Message>, val startOfConversation: Boolean) : MessageEvent()
    data class MessageInserted(val message: Message) : MessageEvent()
    data class MessageUpdated(val message: Message) : MessageEvent()
    data class QuickReplyReceived(val message: Message) : MessageEvent()
}
