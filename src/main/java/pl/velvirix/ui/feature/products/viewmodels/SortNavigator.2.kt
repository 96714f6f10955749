/*
 * Holds a sort opener as a lambda property bound to one view model. It builds the sort route from
 * filter data, converts it to navigation arguments, and passes them to navigateTo.
 */
package pl.velvirix.ui.feature.products.viewmodels

import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.ui.feature.products.ProductsNavigator

// Opens the sort screen for the given filter data
private class SortNavigator(private val model: QueryProductsViewModel) {
    val navigateToSort = { filterData: FilterData.QueryProducts ->
        QueryProductsViewModel.navigateTo(model, ProductsNavigator.routeOf(FilterRoutes.Sort(filterData)).toNavArgs())
    }
}
