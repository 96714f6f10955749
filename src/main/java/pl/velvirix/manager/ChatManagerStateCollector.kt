package pl.velvirix.manager

import com.genesys.cloud.messenger.transport.core.StateChange

/**
 * Every connection state is passed on unchanged to handleConnectionState.
 */
internal suspend fun ChatManager.collectChatManagerState(state: StateChange) {
    handleConnectionState(state)
}
