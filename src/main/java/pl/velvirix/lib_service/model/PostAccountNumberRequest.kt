/*
 * Request body holding an optional PESEL and REGON, serialized as Pesel and Regon.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostAccountNumberRequest(
  @Json(name = "Pesel") val pesel: String?,
  @Json(name = "Regon") val regon: String?,
)
