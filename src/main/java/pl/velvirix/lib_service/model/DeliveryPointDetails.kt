/*
 * Decodes the fuller record of one delivery point: the same JSON keys as DeliveryPoint plus
 * Province and IsActive. Moshi matches them by key name, so the different property order here has
 * no effect on parsing.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Id, GeoLocation, IsAvailable and IsActive must be present and non-null, or the generated adapter
 * throws JsonDataException. OpeningHours, when present, maps each string key to a list of strings,
 * as in DeliveryPoint.
 */
@JsonClass(generateAdapter = true)
data class DeliveryPointDetails(
    @Json(name = "PostCode") val postCode: String?,
    @Json(name = "Province") val province: String?,
    @Json(name = "OpeningHours") val openingHours: Map<String, List<String>>?,
    @Json(name = "PaymentDescription") val paymentDescription: String?,
    @Json(name = "IsActive") val isActive: Boolean,
    @Json(name = "Id") val id: String,
    @Json(name = "City") val city: String?,
    @Json(name = "Street") val street: String?,
    @Json(name = "BuildingNumber") val buildingNumber: String?,
    @Json(name = "LocationDescription") val locationDescription: String?,
    @Json(name = "GeoLocation") val geoLocation: GeoLocation,
    @Json(name = "Provider") val provider: String?,
    @Json(name = "Type") val type: String?,
    @Json(name = "IsAvailable") val isAvailable: Boolean,
    @Json(name = "StatusMessage") val statusMessage: String?,
    @Json(name = "IconUrlTemplate") val iconUrlTemplate: String?,
    @Json(name = "MarkerIconUrlTemplate") val markerIconUrlTemplate: String?,
    @Json(name = "TypeLabel") val typeLabel: String?
)
