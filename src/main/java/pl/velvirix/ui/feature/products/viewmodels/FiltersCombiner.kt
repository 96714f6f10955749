package pl.velvirix.ui.feature.products.viewmodels

import pl.velvirix.lib_composables.ProductItem
import pl.velvirix.ui.feature.products.filter.common.composable.FilterChipsItem

internal class FiltersCombiner {
    suspend fun combineFilters(
        products: List<ProductItem>,
        filters: List<FilterChipsItem>,
        selectedValue: Long?,
    ): List<FilterChipsItem> {
        // Chips are kept only for an empty product list with no selected value; e.g. no products
        // but selectedValue 5 gives an empty list.
        return if (products.isEmpty() && selectedValue == null) filters else emptyList()
    }
}
