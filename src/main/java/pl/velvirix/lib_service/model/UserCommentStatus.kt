/*
 * Pairs a user's optional product comment with whether that user may create comments.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCommentStatus(
        @Json(name = "Comment") val comment: ProductComment?,
        @Json(name = "CanCreateComments") val canCreateComments: Boolean
)
