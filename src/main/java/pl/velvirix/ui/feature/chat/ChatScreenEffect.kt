/*
 * Watches the chat list's scroll position and reports when it reaches the visual bottom, or enters
 * or leaves the visual top. The raw list ends are mapped to visual ones according to stackFromEnd.
 * An empty chat is not watched at all.
 */
package pl.velvirix.ui.feature.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.e_2

internal suspend fun CoroutineScope.chatScreenEffect(
    chatState: ChatUIState,
    listState: LazyListState,
    onVisualBottomStateChange: () -> Unit,
    onVisualTopStateChange: (Boolean) -> Unit,
) {
    if (chatState.items.isEmpty()) {
        return
    }

    // These start as null, so the first emission always fires the top callback. It also fires the
    // bottom callback if the list already starts at the bottom.
    var currentVisualBottomState: Boolean? = null
    var currentVisualTopState: Boolean? = null

    e_2.s(
        snapshotFlow {
            ContentListScrollStateProvider(
                listState = listState,
                chatState = chatState,
            )()
        },
    ).collectLatest {
        // Destructuring is positional, so reordering the properties of ContentListScrollState
        // would silently swap these values.
        var (isAtVisualTop, isAtVisualBottom, firstVisibleItemIndex, contentListLayoutDependentDetails) = it
        val (
            lastVisibleItemIndex,
            totalItemsCount,
            stackFromEnd,
        ) = contentListLayoutDependentDetails

        // Without stacking from the end, top and bottom trade places.
        if (!stackFromEnd) {
            isAtVisualBottom = isAtVisualTop.also { isAtVisualTop = isAtVisualBottom }
        }

        // Being one item short of the top also counts as top. For example, with 10 items and
        // stackFromEnd off, a last visible index of 8 sets isAtVisualTop. A null index never
        // matches.
        if (!isAtVisualTop && totalItemsCount >= 2) {
            if (stackFromEnd) {
                if (firstVisibleItemIndex == 1) {
                    isAtVisualTop = true
                }
            } else {
                if (lastVisibleItemIndex == totalItemsCount - 2) {
                    isAtVisualTop = true
                }
            }
        }

        // The bottom callback fires only on arriving at the bottom, not on leaving it. The top
        // callback fires on every change.
        if (isAtVisualBottom && currentVisualBottomState != true) {
            onVisualBottomStateChange()
        }
        currentVisualBottomState = isAtVisualBottom

        if (currentVisualTopState != isAtVisualTop) {
            onVisualTopStateChange(isAtVisualTop)
        }
        currentVisualTopState = isAtVisualTop
    }
}
