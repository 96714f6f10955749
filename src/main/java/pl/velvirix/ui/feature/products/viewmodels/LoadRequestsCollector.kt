/*
 * Forwards each sort-and-query request to the model's filters interactor, after the model turns it
 * into a listing call.
 */
package pl.velvirix.ui.feature.products.viewmodels

import app.promotion.listings.PromotionListingsSortAndQuery
import kotlinx.coroutines.flow.FlowCollector

internal class LoadRequestsCollector(private val model: PromotionListingViewModel) : FlowCollector<PromotionListingsSortAndQuery> {
    override suspend fun emit(value: PromotionListingsSortAndQuery) {
        model.filtersInteractor.submit(model.callCreateFilterListing(value))
    }
}
