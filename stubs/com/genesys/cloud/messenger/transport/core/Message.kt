/*
 * Stand-in for com.genesys.cloud.messenger.transport.core.Message (Genesys Cloud Messenger
 * Transport SDK, not served by Maven Central): one message of the conversation.
 */
package com.genesys.cloud.messenger.transport.core

data class Message(
    val id: String,
    val direction: Direction = Direction.Inbound,
    val state: State = State.Idle,
    val text: String? = null,
    val timeStamp: Long? = null,
    val attachments: Map<String, Attachment> = emptyMap(),
    val quickReplies: List<ButtonResponse> = emptyList(),
    val from: Participant = Participant(),
) {
    enum class Direction { Inbound, Outbound }

    sealed class State {
        data class Error(val code: ErrorCode, val message: String?) : State()
        object Idle : State()
        object Sending : State()
        object Sent : State()
    }

    data class Participant(
        val name: String? = null,
        val imageUrl: String? = null,
    )
}
