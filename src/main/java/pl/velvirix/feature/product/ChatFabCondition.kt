package pl.velvirix.feature.product

import chat.ChatState

class ChatFabCondition {
    /**
     * All three must hold; the flag is checked first and short-circuits the rest.
     */
    suspend operator fun invoke(state: ChatState, featureFlag: Boolean, featureVisible: Boolean): Boolean =
        featureFlag && state == ChatState.Available && featureVisible
}
