package pl.velvirix.manager

import com.genesys.cloud.messenger.transport.core.events.Event

/**
 * Passes every received event straight to handleEvent.
 */
internal class SubscribeEventAction(private val manager: ChatManager) {
    suspend operator fun invoke(event: Event) {
        manager.handleEvent(event)
    }
}
