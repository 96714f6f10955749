/*
 * Pairs a period number with a price; both JSON keys are required and non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeriodPrice(
    @Json(name = "Period") val period: Int,
    @Json(name = "Price") val price: Double
)
