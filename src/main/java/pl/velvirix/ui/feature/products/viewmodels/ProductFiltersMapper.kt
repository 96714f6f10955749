/*
 * Declares what a filter strategy supplies: an active-filter count for a query and a nullable
 * filters model built from a service result.
 */
package pl.velvirix.ui.feature.products.viewmodels

import pl.velvirix.lib_service.model.ProductQueryResultProduct
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.products.model.FiltersProductQueryResult

interface ProductFiltersMapper {
    fun countActiveFilters(query: ProductQuery): Int
    fun toFiltersResult(productQueryResult: ProductQueryResultProduct): FiltersProductQueryResult?
}
