/*
 * Holds rating statistics for a product's comments; ratings is nullable without a default, so its
 * absence from the JSON yields null rather than an error.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCommentStatistics(
		@Json(name = "RatingsFivePoints")
		val ratings: List<CommentRatingStatistics>?,

		@Json(name = "TotalConfirmedPurchase")
		val totalConfirmedPurchase: Int,

		@Json(name = "TotalForThisVariant")
		val totalForThisVariant: Int,
    @Json(name = "AverageRatingFivePoints")
    val averageRating: Double
)
