/*
 * Stand-in for com.genesys.cloud.messenger.transport.core.MessengerTransport (Genesys Cloud
 * Messenger Transport SDK, not served by Maven Central). The real transport is a chat service
 * commanded by Genesys servers; this build has none, so the client it creates connects to
 * nothing: connect() reports Connecting and then an Error state, every action that needs a
 * configured session throws IllegalStateException as the SDK does outside that state, and the
 * deployment configuration cannot be fetched.
 */
package com.genesys.cloud.messenger.transport.core

import com.genesys.cloud.messenger.transport.core.events.Event
import com.genesys.cloud.messenger.transport.shyrka.receive.DeploymentConfig
import com.genesys.cloud.messenger.transport.util.Vault
import java.util.UUID

class MessengerTransport(
    private val configuration: Configuration,
    vault: Vault,
) {

    fun createMessagingClient(): MessagingClient = OfflineMessagingClient(configuration)

    suspend fun fetchDeploymentConfig(): DeploymentConfig =
        throw IllegalStateException("No messaging service to fetch deployment ${configuration.deploymentId} from")
}

private class OfflineMessagingClient(
    private val configuration: Configuration,
) : MessagingClient {

    override var currentState: MessagingClient.State = MessagingClient.State.Idle
        private set

    override var stateChangedListener: ((StateChange) -> Unit)? = null

    override var messageListener: ((MessageEvent) -> Unit)? = null

    override var eventListener: ((Event) -> Unit)? = null

    override val pendingMessage: Message = Message(id = UUID.randomUUID().toString())

    override val conversation: List<Message> = emptyList()

    override fun connect() {
        check(
            currentState is MessagingClient.State.Idle ||
                currentState is MessagingClient.State.Closed ||
                currentState is MessagingClient.State.Error
        ) { "MessagingClient state must be Idle, Closed or Error to connect" }
        transition(MessagingClient.State.Connecting)
        transition(
            MessagingClient.State.Error(
                ErrorCode.WebsocketError,
                "No messaging service in this build for deployment '${configuration.deploymentId}'"
            )
        )
    }

    override fun startNewChat() {
        check(currentState is MessagingClient.State.ReadOnly) { "MessagingClient state must be ReadOnly to start a new chat" }
    }

    override fun sendMessage(text: String, customAttributes: Map<String, String>) = notConfigured()

    override fun attach(byteArray: ByteArray, fileName: String, uploadProgress: ((Float) -> Unit)?): String = notConfigured()

    override fun detach(attachmentId: String) = notConfigured()

    override suspend fun fetchNextPage() = notConfigured()

    override fun clearConversation() = notConfigured()

    override fun disconnect() {
        val state = currentState
        if (state is MessagingClient.State.Idle || state is MessagingClient.State.Closed) {
            return
        }
        transition(MessagingClient.State.Closing(NORMAL_CLOSURE, CLOSED_BY_USER))
        transition(MessagingClient.State.Closed(NORMAL_CLOSURE, CLOSED_BY_USER))
    }

    private fun notConfigured(): Nothing =
        throw IllegalStateException("MessagingClient is not configured: $currentState")

    private fun transition(newState: MessagingClient.State) {
        val oldState = currentState
        currentState = newState
        stateChangedListener?.invoke(StateChange(oldState, newState))
    }

    private companion object {
        const val NORMAL_CLOSURE = 1000
        const val CLOSED_BY_USER = "The user has closed the connection."
    }
}
