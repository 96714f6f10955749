/*
 * Holds one product comment's author, creation time, body, two rating integers, two flags and
 * votes, each mapped to a capitalized JSON key; only authorName and body may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class ProductCommentDetails(
    @Json(name = "AuthorName")
    val authorName: String?,
    @Json(name = "CreateTime")
    val createTime: Instant,
    @Json(name = "Body")
    val body: String?,
    @Json(name = "Rating")
    val rating: Int,
    @Json(name = "RatingFivePoints")
    val ratingFivePoints: Int,
    @Json(name = "IsRatingCalculatedFromSixPoints")
    val isRatingCalculatedFromSixPoints: Boolean,
    @Json(name = "IsConfirmedByPurchase")
    val isConfirmedByPurchase: Boolean,
    @Json(name = "Votes")
    val votes: Votes
)
