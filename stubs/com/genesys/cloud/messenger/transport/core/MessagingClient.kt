/*
 * Stand-in for com.genesys.cloud.messenger.transport.core.MessagingClient (Genesys Cloud Messenger
 * Transport SDK, not served by Maven Central): the chat connection and its conversation.
 */
package com.genesys.cloud.messenger.transport.core

import com.genesys.cloud.messenger.transport.core.events.Event

interface MessagingClient {

    sealed class State {
        data class Closed(val code: Int, val reason: String) : State()
        data class Closing(val code: Int, val reason: String) : State()
        data class Configured(val connected: Boolean, val newSession: Boolean) : State()
        object Connected : State()
        object Connecting : State()
        data class Error(val code: ErrorCode, val message: String?) : State()
        object Idle : State()
        object ReadOnly : State()
        object Reconnecting : State()
    }

    val currentState: State

    var stateChangedListener: ((StateChange) -> Unit)?

    var messageListener: ((MessageEvent) -> Unit)?

    var eventListener: ((Event) -> Unit)?

    /**
     * The message being composed, with the attachments added to it so far.
     */
    val pendingMessage: Message

    val conversation: List<Message>

    fun connect()

    fun startNewChat()

    fun sendMessage(text: String, customAttributes: Map<String, String> = emptyMap())

    /**
     * Returns the id of the new attachment.
     */
    fun attach(byteArray: ByteArray, fileName: String, uploadProgress: ((Float) -> Unit)? = null): String

    fun detach(attachmentId: String)

    suspend fun fetchNextPage()

    fun clearConversation()

    fun disconnect()
}
