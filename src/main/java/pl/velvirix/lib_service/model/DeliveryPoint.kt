/*
 * Holds one delivery point decoded by Moshi from a JSON object whose keys are capitalized, as the
 * @Json names show; only id, geoLocation and isAvailable are non-null, so every other field may be
 * absent or null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter throws JsonDataException when Id, GeoLocation or IsAvailable is missing or
 * null, since none has a default; keys not listed here are skipped.
 */
@JsonClass(generateAdapter = true)
data class DeliveryPoint(
    @Json(name = "Id") val id: String,
    @Json(name = "City") val city: String?,
    @Json(name = "PostCode") val postCode: String?,
    @Json(name = "Street") val street: String?,
    @Json(name = "BuildingNumber") val buildingNumber: String?,
    @Json(name = "LocationDescription") val locationDescription: String?,
    @Json(name = "GeoLocation") val geoLocation: GeoLocation,
    @Json(name = "Provider") val provider: String?,
    @Json(name = "Type") val type: String?,
    @Json(name = "PaymentDescription") val paymentDescription: String?,
    @Json(name = "IconUrlTemplate") val iconUrlTemplate: String?,
    @Json(name = "MarkerIconUrlTemplate") val markerIconUrlTemplate: String?,
    @Json(name = "IsAvailable") val isAvailable: Boolean,
    @Json(name = "StatusMessage") val statusMessage: String?,
    @Json(name = "OpeningHours") val openingHours: Map<String, List<String>>?,
    @Json(name = "TypeLabel") val typeLabel: String?
)
