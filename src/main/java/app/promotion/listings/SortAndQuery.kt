/*
 * Pairs a SortEnum with a ProductQuery as one value, equal when both fields match.
 */
package app.promotion.listings

import pl.velvirix.lib_ui_common.SortEnum
import pl.velvirix.lib_ui_common.model.ProductQuery

data class SortAndQuery(
    val sort: SortEnum,
    val query: ProductQuery
)
