/*
 * Holds one allowed shipment method for a checkout, read from JSON with PascalCase keys by a
 * generated Moshi adapter; the id, group, cost and payment methods are required, while the dates,
 * original cost and shippers may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class CheckoutAllowedShipmentMethodsV1Response(
    @Json(name = "ShipmentMethodId") val shipmentMethodId: ShipmentMethodType,
    @Json(name = "Group") val group: ShipmentGroupType,
    @Json(name = "DeliveryDate") val deliveryDate: Instant?,
    @Json(name = "CutoffTime") val cutoffTime: Instant?,
    @Json(name = "CostRaw") val costRaw: Double,
    @Json(name = "OriginalCostRaw") val originalCostRaw: Double?,
    @Json(name = "Shippers") val shippers: List<CheckoutShipperResponse>?,
    @Json(name = "AllowedPaymentMethods") val allowedPaymentMethods: List<CheckoutPaymentMethodResponse>
)
