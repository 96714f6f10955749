/*
 * Terminal collector that takes promotions paired with filter values and sort, has the view model
 * build a UI state from them, and writes it into the view model's state flow, emitting nothing
 * downstream.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_ui_common.products.filter.model.PromotionFilter

internal class ProductsUpdatedCollector(
    private val model: InspirationProductsViewModel,
) : FlowCollector<Pair<List<PromotionFilter>, InspirationProductsViewModel.FilterValuesAndSort>> {
    override suspend fun emit(value: Pair<List<PromotionFilter>, InspirationProductsViewModel.FilterValuesAndSort>) {
        onProductsUpdated(value)
    }

    private fun onProductsUpdated(
        productsAndFilterValues: Pair<List<PromotionFilter>, InspirationProductsViewModel.FilterValuesAndSort>,
    ) {
        val promotions = productsAndFilterValues.first
        val filterValuesAndSort = productsAndFilterValues.second

        // Each emission replaces the whole state instead of merging into it.
        model.getStateFlow().value = model.buildUiState(promotions, filterValuesAndSort)
    }
}
