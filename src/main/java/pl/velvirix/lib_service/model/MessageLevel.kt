/*
 * Enumerates five message levels, each bound by @Json to a JSON string equal to its constant name.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MessageLevel {
  @Json(name = "Basic")
  Basic,

  @Json(name = "Success")
  Success,

  @Json(name = "Info")
  Info,

  @Json(name = "Danger")
  Danger,

  @Json(name = "Warning")
  Warning,
}
