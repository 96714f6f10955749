/*
 * Returns the list's visible item layout info, read from the list state on each call rather than
 * kept from an earlier call.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

internal class ProductsScreenItemsSource(
    private val listState: LazyListState
) : () -> List<LazyListItemInfo> {
    override fun invoke(): List<LazyListItemInfo> =
        listState.layoutInfo.visibleItemsInfo
}
