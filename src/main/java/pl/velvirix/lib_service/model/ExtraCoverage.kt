/*
 * Data model for a priced coverage option in which all six fields are non-null, so its adapter
 * rejects JSON where any of them is missing or null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtraCoverage(
  @Json(name = "Description")
  val description: String,
  @Json(name = "FullDescription")
  val fullDescription: String,
  @Json(name = "Price")
  val price: Double,
  @Json(name = "FullPrice")
  val fullPrice: Double,
  @Json(name = "Code")
  val code: String,
  @Json(name = "PeriodDescriptions")
  val periodDescriptions: List<PeriodDescriptionV2DTO>
)
