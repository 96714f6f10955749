/*
 * Hands each emitted sort-and-query value straight to the view model's data source load call, in
 * the order the flow emits them.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import app.promotion.listings.PromotionListingsSortAndQuery

internal class ResultCollector(
    private val viewModel: PromotionListingViewModel,
) : FlowCollector<PromotionListingsSortAndQuery> {
    override suspend fun emit(value: PromotionListingsSortAndQuery) {
        collectResult(value)
    }

    private suspend fun collectResult(sortAndQuery: PromotionListingsSortAndQuery) {
        viewModel.dataSource.load(sortAndQuery)
    }
}
