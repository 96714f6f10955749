/*
 * On each call, reads the LazyListState's scroll flags and visible item indexes, plus the UI
 * state's stackFromEnd, into a ScrollStateSnapshot.
 */
package pl.velvirix.ui.feature.chat.v2

import androidx.compose.foundation.lazy.LazyListState
import pl.velvirix.ui.feature.chat.ChatUIState

private class ScrollStateFactory(
    private val listState: LazyListState,
    private val uiState: ChatUIState,
) : () -> ScrollStateSnapshot {
    override fun invoke(): ScrollStateSnapshot {
        val layoutInfo = listState.layoutInfo

        return ScrollStateSnapshot(
            canScrollDown = !listState.canScrollBackward,
            canScrollUp = !listState.canScrollForward,
            firstIndex = layoutInfo.visibleItemsInfo.firstOrNull()?.index,
            details = ContentListLayoutDependentDetails(
                lastVisibleItemIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index,
                totalItemsCount = layoutInfo.totalItemsCount,
                stackFromEnd = uiState.stackFromEnd,
            ),
        )
    }
}
