/*
 * Holds one shipment method from a checkout response as read by
 * CheckoutShipmentMethodResponseJsonAdapter; only hint and shipmentMethodId are required, while
 * shipper, delivery date, delivery point and department may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class CheckoutShipmentMethodResponse(
    @param:Json(name = "Hint") val hint: Boolean,
    @param:Json(name = "ShipmentMethodId") val shipmentMethodId: ShipmentMethodType,
    @param:Json(name = "ShipperId") val shipperId: ShipperCode?,
    @param:Json(name = "DeliveryDate") val deliveryDate: Instant?,
    @param:Json(name = "DeliveryPoint") val deliveryPoint: CheckoutDeliveryPointResponse?,
    @param:Json(name = "Department") val department: CheckoutDepartmentResponse?
)
