/*
 * Renders the chat footer picked by the runtime type of state.footerItem: a ChatBottomBarItem gets
 * ChatBottomBar, a FooterButtonItem gets FooterButton, and any other value, null included, renders
 * nothing.
 */
package pl.velvirix.ui.feature.chat

import androidx.compose.runtime.Composable
import pl.velvirix.lib_composables.FooterButton
import pl.velvirix.lib_composables.FooterButtonItem
import pl.velvirix.ui.feature.chat.composable.ChatBottomBar
import pl.velvirix.ui.feature.chat.composable.ChatBottomBarItem

internal class ChatScreenAnimatedContent(
    private val state: ChatUIState
) {
    @Composable
    operator fun invoke() {
        val footerItem = state.footerItem
        if (footerItem is ChatBottomBarItem) {
            ChatBottomBar(footerItem)
        } else if (footerItem is FooterButtonItem) {
            FooterButton(footerItem)
        }
    }
}
