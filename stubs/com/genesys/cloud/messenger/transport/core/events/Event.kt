/*
 * Stand-in for com.genesys.cloud.messenger.transport.core.events.Event (Genesys Cloud Messenger
 * Transport SDK, not served by Maven Central): events the messaging service sends.
 */
package com.genesys.cloud.messenger.transport.core.events

import com.genesys.cloud.messenger.transport.core.ErrorCode

sealed class Event {
    data class AgentTyping(val durationInMilliseconds: Long) : Event()
    object Authorized : Event()
    data class ConnectionClosed(val reason: String) : Event()
    object ConversationCleared : Event()
    object ExistingAuthSessionCleared : Event()
    data class Error(val errorCode: ErrorCode, val message: String?) : Event()
}
