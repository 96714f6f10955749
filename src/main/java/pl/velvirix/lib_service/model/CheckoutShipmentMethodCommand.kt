/*
 * Carries a shipment-method choice as five nullable Optional properties under capitalized JSON
 * keys. Each defaults to null, so a JSON object may leave any of them out.
 */
package pl.velvirix.lib_service.model

import com.gojuno.koptional.Optional
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutShipmentMethodCommand(
    @Json(name = "ShipmentMethodId")
    val shipmentMethodId: Optional<ShipmentMethodType>? = null,
    @Json(name = "ShipperId")
    val shipperId: Optional<ShipperCode>? = null,
    @Json(name = "DeliveryDate")
    val deliveryDate: Optional<String>? = null,
    @Json(name = "DeliveryPoint")
    val deliveryPoint: Optional<CheckoutDeliveryPointCommand>? = null,
    @Json(name = "Department")
    val department: Optional<CheckoutDepartmentCommand>? = null,
)
