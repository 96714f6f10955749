/*
 * Pairs one shipment method with the payment methods allowed for it; both fields are required, and
 * instances are Serializable.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ShipmentPaymentRelations(
        @Json(name = "ShipmentMethod") val shipmentMethod: ShipmentMethod,
        @Json(name = "AllowedPaymentMethods") val allowedPaymentMethods: List<PaymentMethod>,
) : Serializable
