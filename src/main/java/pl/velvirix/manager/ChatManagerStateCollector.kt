package pl.velvirix.manager

import com.genesys.cloud.messenger.transport.core.n_2

/**
 * Every connection state is passed on unchanged to handleConnectionFor.
 */
internal suspend fun ChatManager.collectChatManagerState(state: n_2) {
    handleConnectionFor(state)
}
