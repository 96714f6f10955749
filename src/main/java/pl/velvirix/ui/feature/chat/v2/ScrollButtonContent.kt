/*
 * Shows a small down-arrow icon button. Pressing it launches a coroutine in the given scope that
 * animates the list to the index fixed at construction. The target does not follow later list
 * changes unless a new instance is created with a new index.
 */
package pl.velvirix.ui.feature.chat.v2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.feature.chat.ChatUIState

internal class ScrollButtonContent(
    private val scope: CoroutineScope,
    private val uiState: ChatUIState,
    private val listState: LazyListState,
    private val index: Int
) {
    @Composable
    fun renderScrollButton() {
        XDScrollButton(
            onClick = {
                scope.launch {
                    // With no items the click does nothing, so there is no animated scroll against
                    // an empty list.
                    if (uiState.items.isNotEmpty()) {
                        listState.animateScrollToItem(index)
                    }
                }
            }
        )
    }

    @Composable
    private fun XDScrollButton(onClick: () -> Unit) {
        XDIconButton(
            onClick = onClick,
            size = XDIconButton.Size.XS,
            iconName = XDResources.Icon.ArrowDown16
        )
    }
}
