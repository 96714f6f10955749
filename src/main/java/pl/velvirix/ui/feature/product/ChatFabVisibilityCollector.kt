package pl.velvirix.ui.feature.product

import pl.velvirix.manager.ChatManager

// The chat FAB is shown only when the chat is enabled, online and the FAB itself may be visible.
internal class ChatFabVisibilityCollector {

    /**
     * Any chat state other than ONLINE hides the FAB, even when both flags are true.
     */
    suspend fun collect(chatState: ChatManager.ChatState, isChatFeatureEnabled: Boolean, fabVisible: Boolean): Boolean =
        isChatFeatureEnabled && (chatState == ChatManager.ChatState.ONLINE) && fabVisible
}
