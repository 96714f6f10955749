package pl.velvirix.lib_service.model

import com.microsoft.clarity.ec.b
import com.microsoft.clarity.qo.c

/**
 * Every property defaults to null, so any subset of the five keys, even an empty object, still
 * yields an instance.
 */
@c(generateAdapter = true)
data class CheckoutShipmentMethodCommand(
    @com.microsoft.clarity.qo.b(name = "ShipmentMethodId")
    val shipmentMethodId: b<ShipmentMethodType>? = null,
    @com.microsoft.clarity.qo.b(name = "ShipperId")
    val shipperId: b<ShipperCode>? = null,
    @com.microsoft.clarity.qo.b(name = "DeliveryDate")
    val deliveryDate: b<String?>? = null,
    @com.microsoft.clarity.qo.b(name = "DeliveryPoint")
    val deliveryPoint: b<CheckoutDeliveryPointCommand>? = null,
    @com.microsoft.clarity.qo.b(name = "Department")
    val department: b<CheckoutDepartmentCommand>? = null,
)
