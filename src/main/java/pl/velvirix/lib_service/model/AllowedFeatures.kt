/*
 * Holds the shipment-and-payment method list and the department list decoded from a JSON object
 * with capitalized keys, converted by Moshi's generated adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllowedFeatures(
    @Json(name = "ShipmentAndPaymentMethods") val shipmentAndPaymentMethods: List<CheckoutAllowedShipmentMethodsV1Response>,
    @Json(name = "Departments") val departments: List<CheckoutDepartmentWithTextsResponse>
)
