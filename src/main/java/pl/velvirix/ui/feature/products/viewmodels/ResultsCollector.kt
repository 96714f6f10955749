/*
 * Takes each query together with its result and pushes a freshly built filters query into the
 * filters interactor.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import app.promotion.listings.SortAndQuery
import pl.velvirix.lib_ui_common.products.model.FiltersProductQueryResult
import resource.LastOrderResponse

class ResultsCollector(
    private val model: QueryProductsViewModel
) : FlowCollector<Pair<SortAndQuery, LastOrderResponse>> {

    override suspend fun emit(value: Pair<SortAndQuery, LastOrderResponse>) {
        val (query, result) = value
        // A null result value passes null into buildFiltersQuery.
        model.filtersInteractor.setQuery(model.buildFiltersQuery(query, result.value as FiltersProductQueryResult?))
    }
}
