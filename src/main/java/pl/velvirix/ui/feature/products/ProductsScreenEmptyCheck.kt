/*
 * Returns true only when the list rests at its very top: first item index 0 with zero scroll
 * offset.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.foundation.lazy.LazyListState

internal class ProductsScreenEmptyCheck(
    private val listState: LazyListState
) : () -> Boolean {
    override fun invoke(): Boolean =
        listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
}
