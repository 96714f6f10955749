/*
 * Shows an extra-small button with the chat_new_messages text and a down-arrow icon on its right.
 * Its click launches a coroutine in the given scope that calls m on listState with the index fixed
 * at construction and 0, but only while chatState.items is non-empty.
 */
package pl.velvirix.ui.feature.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.xdButton

internal class ChatNewMessagesButton(
    private val coroutineScope: CoroutineScope,
    private val chatState: ChatUIState,
    private val listState: LazyListState,
    private val index: Int
) {

    @Composable
    fun renderNewMessagesButton(animatedVisibilityScope: AnimatedVisibilityScope) {
        val text = stringResource(R.string.chat_new_messages)
        xdButton(
            text = text,
            onClick = {
                coroutineScope.launch {
                    // The emptiness check runs at click time, not at composition, so the list as
                    // it is when tapped decides.
                    if (chatState.items.isNotEmpty()) {
                        listState.m(index, 0)
                    }
                }
            },
            size = XDButton.Size.XS,
            iconPosition = XDButton.IconPosition.Right,
            icon = XDResources.Icon.ArrowDown16
        )
    }
}
