package pl.velvirix.manager

import com.genesys.cloud.messenger.transport.core.h_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.booleanOrFalse

internal suspend fun ChatManager.collectChatManagerItems(state: h_2) {
    // Loading is cleared for every state, before the first suspension below.
    isLoading.value = false
    val messages = when (state) {
        is h_2.a_2 -> {
            listOf()
        }
        is h_2.b -> {
            state.a()
        }
        is h_2.c_2 -> {
            listOf(state.a())
        }
        is h_2.d_2 -> {
            listOf(state.a())
        }
        is h_2.e_2 -> {
            listOf(state.a())
        }
    }
    // Both values are read before the check, so the flow is always awaited.
    val messageInputEnabled = isMessageInputEnabled.value
    val lifecycleActive = lifecycle.observeActive().first().booleanOrFalse()
    val inputEnabled = messageInputEnabled && lifecycleActive
    if (!inputEnabled) {
        // New items are appended to the existing list, and items for which isOwnMessage() is true
        // are dropped.
        chatItems.update { old ->
            old + mapToChatItemsFor(messages).filterNot { message -> message.isOwnMessage() }
        }
    }
    if (state is h_2.b) {
        isKeyboardActivationVisible.value = state.b()
    }

    // The pending-message fetch runs before getConversationFor, which runs for every state.
    if (state is h_2.a_2) {
        fetchPendingMessageFor()
    }

    getConversationFor()
}
