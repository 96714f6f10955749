/*
 * Wraps the list of content zone results found under the ContentZoneResults key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentZoneResults(
  @Json(name = "ContentZoneResults")
  val contentZoneResults: List<ContentZoneResult>
)
