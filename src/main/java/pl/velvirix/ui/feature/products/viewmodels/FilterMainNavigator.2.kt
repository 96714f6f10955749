/*
 * Opens the main filter screen for one view model, attaching the banner data fixed at
 * construction, which may be null, to each route built alongside the filter data passed in.
 */
package pl.velvirix.ui.feature.products.viewmodels

import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_ui_common.products.common.EvdaLiaBannerData
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.ui.feature.products.ProductsNavigator

private class FilterMainNavigator(
    private val model: QueryProductsViewModel,
    private val evdaLiaBannerData: EvdaLiaBannerData?
) {
    /**
     * Builds the FilterMain route, converts it to navigation arguments and returns whatever the
     * companion navigateTo gives for the stored model.
     */
    fun navigateToFilterMain(
        filterData: FilterData.QueryProducts
    ) = QueryProductsViewModel.navigateTo(
        model,
        ProductsNavigator.routeOf(
            FilterRoutes.FilterMain(
                filterData = filterData,
                evdaLiaBannerData = evdaLiaBannerData,
            ),
        ).toNavArgs()
    )
}
