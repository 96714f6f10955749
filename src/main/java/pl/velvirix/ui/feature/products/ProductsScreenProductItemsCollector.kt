/*
 * Takes visible layout entries, keeps the indices of those fully visible with the product content
 * type, and reports the data-list elements at those indices that are ProductItem.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import pl.velvirix.lib_composables.ProductItem
import pl.velvirix.lib_ui_common.extensions.isItemFullyVisible

internal class ProductsScreenProductItemsCollector(
    private val items: List<Any>,
    private val listState: LazyListState,
    private val onItems: (List<Any>) -> Unit
) {
    /**
     * The items parameter shadows the field, so the filter below reads layout entries, while
     * this.items is the data list.
     */
    suspend operator fun invoke(items: List<LazyListItemInfo>) {
        val productItems = items
            .filter {
                listState.isItemFullyVisible(it.key) && it.contentType == "productItemContentType"
            }
            .map { it.index }

        // Layout indices map to data positions one to one; index 3 is reported only if
        // this.items[3] is a ProductItem.
        onItems(
            this.items.filterIndexed { index, any ->
                index in productItems && any is ProductItem
            }
        )
    }
}
