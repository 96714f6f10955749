/*
 * Holds one shipment's tracking data, where the carrier is required and every other field may be
 * null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reading fails if Shipper is absent or null.
 */
@JsonClass(generateAdapter = true)
data class ShipmentTracking(
    @Json(name = "WaybillNumber") val waybillNumber: String?,
    @Json(name = "TrackingUrl") val trackingUrl: String?,
    @Json(name = "AdditionalInfo") val additionalInfo: String?,
    @Json(name = "Shipper") val shipper: Shipper,
    @Json(name = "Activity") val activity: List<ShipmentActivity>?
)
