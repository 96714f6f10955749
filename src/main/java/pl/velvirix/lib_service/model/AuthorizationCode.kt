/*
 * Wraps one required authorization code string, carried in JSON under "Value".
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorizationCode(
  @Json(name = "Value")
  val value: String
)
