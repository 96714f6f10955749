/*
 * Describes one evaluated product entry together with its review: a creation Instant, rating
 * values, votes, photos, child comments, order, purchase confirmation and author name. createTime,
 * rating, ratingFivePoints and the three Boolean flags are non-nullable, while every other field
 * may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * Moshi has no built-in Instant adapter, so one must be registered for CreateTime to be read.
 */
@JsonClass(generateAdapter = true)
data class EvaluatedProductsQueryItem(
    @Json(name = "Product") val product: EvaluatedProductsQueryItemProduct?,
    @Json(name = "Id") val id: String?,
    @Json(name = "CreateTime") val createTime: Instant,
    @Json(name = "IsVoteAllowed") val isVoteAllowed: Boolean,
    @Json(name = "Body") val body: String?,
    @Json(name = "ChildComments") val childComments: List<ReviewComment>?,
    @Json(name = "Votes") val votes: Votes?,
    @Json(name = "Rating") val rating: Int,
    @Json(name = "RatingFivePoints") val ratingFivePoints: Int,
    @Json(name = "IsRatingCalculatedFromSixPoints") val isRatingCalculatedFromSixPoints: Boolean,
    @Json(name = "Photos") val photos: List<ReviewPhoto>?,
    @Json(name = "IsConfirmedByPurchase") val isConfirmedByPurchase: Boolean,
    @Json(name = "Order") val order: ProductsReviewsQueryItemOrder?,
    @Json(name = "AuthorName") val authorName: String?
)
