/*
 * Holds one photo attached to a comment: image and thumbnail addresses, both defaulting to null,
 * and a required status.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CommentPhoto(
        @Json(name = "Url") val url: String? = null,
        @Json(name = "ThumbnailUrl") val thumbnailUrl: String? = null,
        @Json(name = "Status") val status: CommentStatus
) : Serializable
