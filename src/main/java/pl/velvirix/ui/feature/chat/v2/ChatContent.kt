package pl.velvirix.ui.feature.chat.v2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import pl.velvirix.lib_composables.FooterButton
import pl.velvirix.lib_composables.FooterButtonItem
import pl.velvirix.ui.feature.chat.ChatUIState
import pl.velvirix.ui.feature.chat.composable.ChatBottomBar
import pl.velvirix.ui.feature.chat.composable.ChatBottomBarItem

// Content of the chat screen's animated bottom area; renders nothing for other bottom bar types.
@Composable
internal fun AnimatedVisibilityScope.ChatContent(
    chatUIState: ChatUIState,
) {
    // Binding the value in the when lets smart casts apply; any bottom bar of another type, or
    // null, draws nothing.
    when (val bottomBar = chatUIState.footer) {
        is ChatBottomBarItem -> ChatBottomBar(bottomBar)
        is FooterButtonItem -> FooterButton(bottomBar)
        else -> Unit
    }
}
