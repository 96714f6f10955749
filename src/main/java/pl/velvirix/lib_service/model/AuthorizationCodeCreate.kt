/*
 * Holds one required string, serialized under the "Label" key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorizationCodeCreate(
  @Json(name = "Label")
  val label: String
)
