/*
 * Pairs a promotion listings sort with its query as one value, equal only when both match.
 */
package app.promotion.listings

import pl.velvirix.lib_ui_common.model.PromotionListingsQuery
import pl.velvirix.lib_ui_common.model.PromotionListingsSort

data class PromotionListingsSortAndQuery(
    val sort: PromotionListingsSort,
    val query: PromotionListingsQuery
)
