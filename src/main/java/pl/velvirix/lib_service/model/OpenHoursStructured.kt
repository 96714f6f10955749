/*
 * Holds one opening-hours entry: the days it covers and the opening and closing times, kept as
 * strings.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenHoursStructured(
    @Json(name = "DayOfWeek") val dayOfWeek: List<Int>?,
    @Json(name = "OpenHour") val openHour: String?,
    @Json(name = "CloseHour") val closeHour: String?
)
