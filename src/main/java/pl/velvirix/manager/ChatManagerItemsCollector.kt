package pl.velvirix.manager

import com.genesys.cloud.messenger.transport.core.MessageEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.booleanOrFalse

internal suspend fun ChatManager.collectChatManagerItems(state: MessageEvent) {
    // Loading is cleared for every state, before the first suspension below.
    isLoading.value = false
    val messages = when (state) {
        is MessageEvent.AttachmentUpdated -> {
            listOf()
        }
        is MessageEvent.HistoryFetched -> {
            state.messages
        }
        is MessageEvent.MessageInserted -> {
            listOf(state.message)
        }
        is MessageEvent.MessageUpdated -> {
            listOf(state.message)
        }
        is MessageEvent.QuickReplyReceived -> {
            listOf(state.message)
        }
    }
    // Both values are read before the check, so the flow is always awaited.
    val messageInputEnabled = inputEnabled.value
    val lifecycleActive = applicationVisibilityAwareComponent.foreground.first().booleanOrFalse()
    val inputEnabled = messageInputEnabled && lifecycleActive
    if (inputEnabled) {
        // New items are appended to the existing list, and items for which isOwnMessage is true are
        // dropped.
        messagesState.update { old ->
            old + mapToChatItems(messages).filterNot { message -> message.isOwnMessage }
        }
    }
    if (state is MessageEvent.HistoryFetched) {
        isKeyboardActivationVisible.value = state.startOfConversation
    }

    // The pending-message fetch runs before getConversation, which runs for every state.
    if (state is MessageEvent.AttachmentUpdated) {
        fetchPendingMessage()
    }

    getConversation()
}
