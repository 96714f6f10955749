/*
 * Pairs a shipment group with its full delivery price; both are non-null and map to the JSON keys
 * DeliveryGroup and FullDeliveryPrice.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectedDelivery(
        @Json(name = "DeliveryGroup")
        val deliveryGroup: ShipmentGroupType,
        @Json(name = "FullDeliveryPrice")
        val fullDeliveryPrice: Double
)
