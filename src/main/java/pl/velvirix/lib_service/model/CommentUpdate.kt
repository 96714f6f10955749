package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Comment update payload
 */
@JsonClass(generateAdapter = true)
data class CommentUpdate(
  @Json(name = "AuthorName") val authorName: String,
  @Json(name = "Body") val body: String?,
  @Json(name = "Rating") val rating: Int?,
  @Json(name = "UnloggedCustomerEmail") val unloggedCustomerEmail: String?,
  @Json(name = "AttachmentIds") val attachmentIds: List<String>?,
  @Json(name = "CheckShopWords") val checkShopWords: Boolean = false,
)
