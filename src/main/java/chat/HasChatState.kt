package chat

import com.genesys.cloud.messenger.transport.core.MessagingClient
import kotlinx.coroutines.flow.Flow

/**
 * Exposes the chat connection state; null until a connection has been started.
 */
interface HasChatState {
    val state: Flow<MessagingClient.State?>
}
