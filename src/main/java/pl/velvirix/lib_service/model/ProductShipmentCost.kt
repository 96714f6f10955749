/*
 * Describes one shipment cost read from JSON with capitalized keys. Title, the numeric value, both
 * method types and the target are non-null, while html may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductShipmentCost(
    @Json(name = "Title")
    val title: String,

    @Json(name = "Value")
    val value: Double,

    @Json(name = "Html")
    val html: String?,

    @Json(name = "ShipmentMethod")
    val shipmentMethod: ShipmentMethodType,

    @Json(name = "PaymentMethod")
    val paymentMethod: PaymentMethodType,

    @Json(name = "Target")
    val target: ProductShipmentCostTarget
)
