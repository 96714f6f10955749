/*
 * JSON model for charger data: nullable Min and Max numbers plus two required flags, Included and
 * PowerDelivery.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargerInfo(
    @Json(name = "Min") val min: Double?,
    @Json(name = "Max") val max: Double?,
    @Json(name = "Included") val included: Boolean,
    @Json(name = "PowerDelivery") val powerDelivery: Boolean,
)
