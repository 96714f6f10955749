/*
 * Acts as a function that, given the current promotion-listing filters, builds the main filter
 * screen destination and asks the view model to navigate there.
 */
package pl.velvirix.ui.feature.products.viewmodels

import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.ui.feature.products.ProductsNavigator

internal class FilterMainNavigator(
    private val viewModel: PromotionListingViewModel,
) : (FilterData.PromotionListing) -> Unit {
    override fun invoke(filterData: FilterData.PromotionListing) {
        navigateToFilterMain(filterData)
    }

    private fun navigateToFilterMain(filterData: FilterData.PromotionListing) {
        // No promotion tag is passed, so the route carries only the given filter data.
        val destination = ProductsNavigator.toDestination(
            FilterRoutes.FilterMain(
                filterData = filterData,
                promotionTag = null,
            ),
        )
        viewModel.callNavigate(destination.toNavArgs())
    }
}
