/*
 * Forwards each emitted promotion-listing filter set to the view model's callApplyFilterData, one
 * at a time in the order the flow emits them.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_ui_common.products.filter.model.FilterData

internal class FilterDataCollector(
    private val viewModel: PromotionListingViewModel,
) : FlowCollector<FilterData.PromotionListing> {
    override suspend fun emit(value: FilterData.PromotionListing) {
        collectListing(value)
    }

    private suspend fun collectListing(listing: FilterData.PromotionListing) {
        viewModel.callApplyFilterData(listing)
    }
}
