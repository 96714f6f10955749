/*
 * Captures the list's scroll position for chatScreenEffect. Because it is invoked inside
 * snapshotFlow, every scroll or layout change produces a new value.
 */
package pl.velvirix.ui.feature.chat

import androidx.compose.foundation.lazy.LazyListState

internal class ContentListScrollStateProvider(
    private val listState: LazyListState,
    private val chatState: ChatUIState,
) : () -> ContentListScrollState {
    override fun invoke(): ContentListScrollState {
        val layoutInfo = listState.layoutInfo
        return ContentListScrollState(
            isAtVisualTop = !listState.canScrollBackward,
            isAtVisualBottom = !listState.canScrollForward,
            firstVisibleItemIndex = layoutInfo.visibleItemsInfo.firstOrNull()?.index,
            contentListLayoutDependentDetails = ContentListLayoutDependentDetails(
                lastVisibleItemIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index,
                totalItemsCount = layoutInfo.totalItemsCount,
                stackFromEnd = chatState.stackFromEnd,
            ),
        )
    }
}
