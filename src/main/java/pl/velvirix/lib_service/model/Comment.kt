/*
 * Holds one comment as read from JSON: author, time, optional text, nested replies, photos and
 * votes, with fixed JSON key names; the class is Serializable, so every nested type must be too.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.Instant

/**
 * Non-null properties are required on reading, while nullable ones may be missing or null and then
 * stay null.
 */
@JsonClass(generateAdapter = true)
data class Comment(
        @Json(name = "Id") val id: String,
        @Json(name = "AuthorName") val authorName: String,
        @Json(name = "IsAdminAuthor") val isAdminAuthor: Boolean,
        @Json(name = "CreateTime") val createTime: Instant,
        @Json(name = "Body") val body: String?,
        @Json(name = "ChildComments") val childComments: List<Comment>?,
        @Json(name = "Photos") val photos: List<CommentPhoto>?,
        @Json(name = "Votes") val votes: Votes?,
        @Json(name = "IsConfirmedByPurchase") val isConfirmedByPurchase: Boolean,
        @Json(name = "IsVoteAllowed") val isVoteAllowed: Boolean
) : Serializable
