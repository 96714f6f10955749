/*
 * Acts as a function that builds the sort screen route from the current promotion-listing filters
 * and asks the view model to navigate there.
 */
package pl.velvirix.ui.feature.products.viewmodels

import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.ui.feature.products.ProductsNavigator

internal class SortNavigator(
    private val viewModel: PromotionListingViewModel,
) : (FilterData.PromotionListing) -> Unit {
    override fun invoke(filterData: FilterData.PromotionListing) {
        navigateToSort(filterData)
    }

    private fun navigateToSort(filterData: FilterData.PromotionListing) {
        // The route goes through ProductsNavigator and is turned into navigation arguments, the
        // form callNavigate takes.
        val destination = ProductsNavigator.toDestination(FilterRoutes.Sort(filterData))
        viewModel.callNavigate(destination.toNavArgs())
    }
}
