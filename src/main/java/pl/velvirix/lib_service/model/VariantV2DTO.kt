/*
 * Describes one variant: names, code, price, daily price, type, an optional priority, period
 * descriptions and extra coverage, each keyed by a capitalised JSON name.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only priority is nullable, so the adapter accepts a null or absent Priority.
 */
@JsonClass(generateAdapter = true)
data class VariantV2DTO(
        @Json(name = "Name") val name: String,
        @Json(name = "FullName") val fullName: String,
        @Json(name = "Code") val code: String,
        @Json(name = "Price") val price: Double,
        @Json(name = "DailyPrice") val dailyPrice: Double,
        @Json(name = "Type") val type: String,
        @Json(name = "Priority") val priority: Int?,
        @Json(name = "PeriodsDescriptions") val periodsDescriptions: List<PeriodDescriptionV2DTO>,
        @Json(name = "ExtraCoverage") val extraCoverage: List<ExtraCoverage>
)
