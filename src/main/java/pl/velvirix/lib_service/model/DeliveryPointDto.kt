/*
 * Holds a code, a provider number and a last-use time, each mapped to a PascalCase JSON key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class DeliveryPointDto(
  @Json(name = "Code")
  val code: String?,
  @Json(name = "Provider")
  val provider: Int,
  @Json(name = "LastUsedDate")
  val lastUsedDate: Instant
)
