/*
 * Holds immutable product-rating summary data for the comments screen: the rating, the rating
 * counts, a per-star breakdown, the header variant and the star values selected as filters.
 */
package pl.velvirix.ui.feature.product.comments.composables

import pl.velvirix.R
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.DeferrableStrings

data class RatingsSummaryItem(
    val rating: Double,
    val ratingsCount: Int,
    val ratingsTotalCount: Int,
    val ratingsData: List<RatingData>,
    val ratingHeader: RatingHeader,
    val selectedStarFilters: List<Int>,
) {

    data class RatingData(
        val value: Int,
        val count: Int,
        val progress: Float,
    )

    /**
     * Each header variant carries its title as a string resource id wrapped in a DeferrableString
     * rather than as resolved text.
     */
    enum class RatingHeader(val title: DeferrableString) {
        AllComments(DeferrableStrings(R.string.product_comments_all)),
        ConfirmedPurchase(DeferrableStrings(R.string.product_comments_confirmed_purchase)),
        Variant(DeferrableStrings(R.string.product_comments_variant)),
        ConfirmedPurchasesForVariant(DeferrableStrings(R.string.product_comments_confirmed_purchase_for_variant)),
    }

}
