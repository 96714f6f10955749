/*
 * Request body carrying one email address under the JSON key Email.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordReset(
  @Json(name = "Email") val email: String
)
