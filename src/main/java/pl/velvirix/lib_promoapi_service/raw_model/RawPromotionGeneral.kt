/*
 * Holds a promotion's general section; JSON keys date_start and date_stop map to camel-case
 * properties, with only dateStop nullable.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawPromotionGeneral(
  val id: Int,
  val enabled: Boolean,
  val name: String,
  val url: String,
  @Json(name = "date_start") val dateStart: String,
  @Json(name = "date_stop") val dateStop: String?,
)
