/*
 * Photo attached to a review, with optional identifiers, URLs, author and status, each read from a
 * capitalised JSON key and allowed to be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class ReviewPhoto(
  @Json(name = "PhotoId")
  val photoId: String?,
  @Json(name = "UrlTemplate")
  val urlTemplate: String?,
  @Json(name = "Url")
  val url: String?,
  @Json(name = "ThumbnailUrl")
  val thumbnailUrl: String?,
  @Json(name = "AuthorName")
  val authorName: String?,
  @Json(name = "Status")
  val status: CommentStatus?
)
