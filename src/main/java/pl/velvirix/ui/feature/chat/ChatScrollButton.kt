/*
 * Shows an extra-small, icon-only button with a down-arrow icon. On click it launches a coroutine
 * in the supplied scope that calls m on listState with the construction-time index and 0, skipping
 * the call when chatState.items is empty at that moment. This is the same click logic as the
 * labelled new-messages button.
 */
package pl.velvirix.ui.feature.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.xdIconButton

internal class ChatScrollButton(
    private val coroutineScope: CoroutineScope,
    private val chatState: ChatUIState,
    private val listState: LazyListState,
    private val index: Int
) {

    @Composable
    fun renderScrollButton(animatedVisibilityScope: AnimatedVisibilityScope) {
        xdIconButton(
            onClick = {
                coroutineScope.launch {
                    if (chatState.items.isNotEmpty()) {
                        listState.m(index, 0)
                    }
                }
            },
            size = XDIconButton.Size.XS,
            icon = XDResources.Icon.ArrowDown16
        )
    }
}
