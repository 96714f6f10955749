package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_ui_common.products.filter.model.FilterData

/**
 * Collects [FilterData.QueryProducts] and applies the
 * filter data to the products ViewModel.
 *
 * @param model The enclosing [QueryProductsViewModel].
 */
internal class ProductsFilterCollector(
    private val model: QueryProductsViewModel,
) : FlowCollector<FilterData.QueryProducts> {

    /**
     * Items are handled one at a time. The next upstream item waits until onNewFilterData returns.
     */
    override suspend fun emit(value: FilterData.QueryProducts) = emitProducts(value)

    /**
     * Can also be called directly, bypassing the Flow machinery.
     */
    suspend fun emitProducts(products: FilterData.QueryProducts) {
        model.onNewFilterData(products)
    }
}
