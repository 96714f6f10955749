package pl.velvirix.lib_service.model

import com.microsoft.clarity.qo.b
import com.microsoft.clarity.qo.c
import java.time.Instant

/**
 * Hint and ShipmentMethodId are the only non-null fields, so the adapter throws when either key is
 * absent or null.
 */
@c(generateAdapter = true)
data class CheckoutShipmentMethodResponse(
    @param:b(name = "Hint") val hint: Boolean,
    @param:b(name = "ShipmentMethodId") val shipmentMethodId: ShipmentMethodType,
    @param:b(name = "ShipperId") val shipperId: ShipperCode?,
    @param:b(name = "DeliveryDate") val deliveryDate: Instant?,
    @param:b(name = "DeliveryPoint") val deliveryPoint: CheckoutDeliveryPointResponse?,
    @param:b(name = "Department") val department: CheckoutDepartmentResponse?
)
