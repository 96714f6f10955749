/*
 * Each call reads a fresh (first visible index, last visible index, total item count) triple from
 * the LazyListState. The last index is taken from the final visibleItemsInfo entry. When nothing
 * is visible, that null index goes through intOrZero.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.foundation.lazy.LazyListState
import pl.velvirix.lib_common.intOrZero

internal class PageInfoSupplier(private val lazyListState: LazyListState) : () -> Triple<Int, Int, Int> {
    override fun invoke(): Triple<Int, Int, Int> {
        val firstVisibleItemIndex = lazyListState.firstVisibleItemIndex
        val lastVisibleItemIndex = lazyListState.layoutInfo.visibleItemsInfo.let {
            it.lastOrNull()
        }?.index.intOrZero()
        val totalItemsCount =
            lazyListState.layoutInfo.totalItemsCount

        return Triple(firstVisibleItemIndex, lastVisibleItemIndex, totalItemsCount)
    }
}
