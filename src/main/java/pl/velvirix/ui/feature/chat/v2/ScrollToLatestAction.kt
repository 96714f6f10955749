/*
 * Provides the same scroll as a plain function value: invoking it, or calling scrollToBottom,
 * animates the list to the captured index when uiState has items.
 */
package pl.velvirix.ui.feature.chat.v2

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import pl.velvirix.ui.feature.chat.ChatUIState

internal class ScrollToLatestAction(
    private val scope: CoroutineScope,
    private val uiState: ChatUIState,
    private val listState: LazyListState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        scrollToBottom()
    }

    fun scrollToBottom() {
        // animateScrollToItem suspends, so it runs in a launched coroutine and this call returns
        // at once.
        scope.launch {
            if (uiState.items.isNotEmpty()) {
                listState.animateScrollToItem(index)
            }
        }
    }
}
