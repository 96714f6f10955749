/*
 * Reads the indices of items the list state currently reports visible, afresh on every call.
 */
package pl.velvirix.feature.start

import androidx.compose.foundation.lazy.LazyListState

class VisibleItemIndices(
    private val listState: LazyListState
) {
    operator fun invoke(): List<Int> = listState.layoutInfo.visibleItemsInfo.map { it.index }
}
