/*
 * Function object that builds a filter-screen direction to the main filter route with the given
 * inspiration data and a null second argument, then hands its navigation arguments to the view
 * model.
 */
package pl.velvirix.ui.feature.products.viewmodels

import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.ui.feature.products.ProductsDirections

internal class FilterMainNavigation(
    private val model: InspirationProductsViewModel,
) : (FilterData.Inspiration) -> Unit {
    override fun invoke(filterData: FilterData.Inspiration) {
        model.navigate(ProductsDirections.actionToFilter(FilterRoutes.FilterMain(filterData, null)).toNavArgs())
    }
}
