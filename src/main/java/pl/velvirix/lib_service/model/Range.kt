/*
 * Holds an optional minimum and maximum, read from the MinValue and MaxValue keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Range(
    @Json(name = "MinValue") val minValue: Double?,
    @Json(name = "MaxValue") val maxValue: Double?
)
