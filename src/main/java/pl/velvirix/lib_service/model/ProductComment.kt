/*
 * Describes one product comment as read from JSON, with each key bound to an exact capitalised
 * name. The identity, author, time, body and the flags for editing, voting, admin, registration
 * and purchase confirmation are non-null. The linked product, replies, votes, ratings and photos
 * may be absent. CreateTime is typed as Instant, so the Moshi instance must have an adapter for
 * that type.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class ProductComment(
    @Json(name = "ProductId") val productId: String,
    @Json(name = "Product") val product: ProductCommentProductDetails?,
    @Json(name = "Id") val id: String,
    @Json(name = "AuthorName") val authorName: String,
    @Json(name = "IsRegisteredAuthor") val isRegisteredAuthor: Boolean,
    @Json(name = "IsAdminAuthor") val isAdminAuthor: Boolean,
    @Json(name = "CreateTime") val createTime: Instant,
    @Json(name = "IsEditable") val isEditable: Boolean,
    @Json(name = "IsVoteAllowed") val isVoteAllowed: Boolean,
    @Json(name = "Body") val body: String,
    @Json(name = "ChildComments") val childComments: List<Comment>?,
    @Json(name = "Votes") val votes: Votes?,
    @Json(name = "Rating") val rating: Int?,
    @Json(name = "RatingFivePoints") val ratingFivePoints: Int?,
    @Json(name = "IsRatingCalculatedFromSixPoints") val isRatingCalculatedFromSixPoints: Boolean?,
    @Json(name = "Photos") val photos: List<CommentPhoto>?,
    @Json(name = "IsConfirmedByPurchase") val isConfirmedByPurchase: Boolean
)
