package pl.velvirix.feature.product

import com.genesys.cloud.messenger.transport.core.MessagingClient

class ChatFabCondition {
    /**
     * All three must hold; the flag is checked first and short-circuits the rest. The chat can be
     * started while no conversation is open (no state yet, idle or closed).
     */
    suspend operator fun invoke(state: MessagingClient.State?, featureFlag: Boolean, featureVisible: Boolean): Boolean =
        featureFlag && (state == null || state is MessagingClient.State.Idle || state is MessagingClient.State.Closed) && featureVisible
}
