/*
 * Compose helpers that read LazyListState.layoutInfo: one calls onLoadMore as the list nears its
 * end, and the other tells whether an item with a given key ends inside the viewport.
 */
package pl.velvirix.lib_ui_common.extensions

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

@Composable
fun LazyListState.EndlessScrollListener(
    key: Any? = null,
    onLoadMore: () -> Unit,
    threshold: Int = 5
) {
    // True when the last visible item of the given content type is within `threshold` of the end
    val shouldLoadMore = remember {
        derivedStateOf {
            val old = layoutInfo
            val lastVisibleItem = old.visibleItemsInfo.lastOrNull { it.contentType == key }
            // The key is matched against contentType, not the item key, and having no visible item
            // of that type also counts as true. With 50 items and a threshold of 5, indexes 46 to
            // 49 trigger.
            lastVisibleItem == null || lastVisibleItem.index > old.totalItemsCount - threshold
        }
    }
    LaunchedEffect(shouldLoadMore) {
        // snapshotFlow emits the first value and then only changes, so onLoadMore runs once per
        // switch to true, not on every scroll frame.
        snapshotFlow { shouldLoadMore.value }
            .collect {
                if (it) {
                    onLoadMore()
                }
            }
    }
}

fun LazyListState.isItemFullyVisible(itemKey: Any): Boolean {
    val old = layoutInfo
    val lastVisibleItem = old.visibleItemsInfo.find { it.key == itemKey } ?: return false
    return lastVisibleItem.offset + lastVisibleItem.size <= old.viewportEndOffset
}
