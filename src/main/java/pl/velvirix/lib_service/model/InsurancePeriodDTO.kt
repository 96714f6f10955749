/*
 * Holds a period code, its price and its descriptions, read from the PascalCase JSON keys given by
 * @Json.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsurancePeriodDTO(
	@Json(name = "Code")
	val code: String,
	@Json(name = "Price")
	val price: Double,
	@Json(name = "PeriodDescriptions")
	val periodDescriptions: List<PeriodDescriptionDTO>,
)
