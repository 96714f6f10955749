/*
 * Pairs a shipment method with delivery display settings for each payment method, read from the
 * JSON keys Method and PaymentMethods.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShipmentMethodSettings(
        @Json(name = "Method") val method: ShipmentMethodType,
        @Json(name = "PaymentMethods") val paymentMethodsSettings: Map<PaymentMethodType, DeliveryDisplaySettings>
)
