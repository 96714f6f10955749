/*
 * Holds one availability date entry: the date string, its display text and a count, all required
 * when read from JSON.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailabilityDateResult(
    @Json(name = "AvailabilityDate")
    val availabilityDate: String,
    @Json(name = "AvailabilityDateText")
    val availabilityDateText: String,
    @Json(name = "Count")
    val count: Int
)
