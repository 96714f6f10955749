/*
 * Holds a product's ratings summary: the average rating, two counts, one row per star value with
 * its count and progress, the active header and the selected star filters.
 */
package pl.velvirix.feature.product.comments.composables

import pl.velvirix.feature.product.ProductStrings
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.resource

data class RatingsSummaryItem(
    val rating: Double,
    val ratingsCount: Int,
    val ratingsTotalCount: Int,
    val ratingsData: List<RatingData>,
    val ratingHeader: RatingHeader,
    val selectedStarFilters: List<Int>
) {
    data class RatingData(
        val value: Int,
        val count: Int,
        val progress: Float
    )

    /**
     * Each header constant carries its own title resource, so a new header needs a matching
     * ProductStrings entry.
     */
    enum class RatingHeader(val title: DeferrableString) {
        AllComments(resource(ProductStrings.ratingHeaderAllComments)),
        ConfirmedPurchase(resource(ProductStrings.ratingHeaderConfirmedPurchase)),
        Variant(resource(ProductStrings.ratingHeaderVariant)),
        ConfirmedPurchasesForVariant(resource(ProductStrings.ratingHeaderConfirmedPurchasesForVariant)),
    }
}
