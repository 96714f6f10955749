/*
 * Comment states read from JSON strings Waiting and Approved, plus UNKNOWN.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CommentStatus {
  UNKNOWN,
  @Json(name = "Waiting") WAITING,
  @Json(name = "Approved") APPROVED
}
