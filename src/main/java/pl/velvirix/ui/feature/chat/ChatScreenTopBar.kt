/*
 * Builds the chat top bar from state.screenTitle, passing its title and a variant that matches
 * whether the title is Root or Child, and forwards both click callbacks.
 */
package pl.velvirix.ui.feature.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.feature.chat.composable.ChatTopBar
import pl.velvirix.ui.feature.chat.composable.ChatTopBarItem
import pl.velvirix.ui.feature.chat.composable.ChatTopBarVariant
import pl.velvirix.ui.feature.chat.screens.ScreenTitle

internal class ChatScreenTopBar(
    private val state: ChatUIState,
    private val onNavigationClick: () -> Unit,
    private val onActionClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        val title: DeferrableString = state.screenTitle.title
        // The when has no else branch, so every ScreenTitle subtype needs its own branch here.
        val variant = when (state.screenTitle) {
            is ScreenTitle.Root -> ChatTopBarVariant.Root
            is ScreenTitle.Child -> ChatTopBarVariant.Child
        }
        ChatTopBar(
            ChatTopBarItem(title, variant),
            onNavigationClick,
            remember(onActionClick) { { onActionClick() } }
        )
    }
}
