/*
 * Function object that asks the view model to navigate to the sort route of the filter screen,
 * carrying the given inspiration filter data as navigation arguments.
 */
package pl.velvirix.ui.feature.products.viewmodels

import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.ui.feature.products.ProductsDirections

internal class SortNavigation(
    private val model: InspirationProductsViewModel,
) : (FilterData.Inspiration) -> Unit {
    override fun invoke(filterData: FilterData.Inspiration) {
        model.navigate(ProductsDirections.actionToFilter(FilterRoutes.Sort(filterData)).toNavArgs())
    }
}
