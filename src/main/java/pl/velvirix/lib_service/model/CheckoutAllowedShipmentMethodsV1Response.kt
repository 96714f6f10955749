package pl.velvirix.lib_service.model

import com.microsoft.clarity.qo.b
import com.microsoft.clarity.qo.c
import java.time.Instant

/**
 * Only shipmentMethodId, group, costRaw and allowedPaymentMethods are non-null; the adapter throws
 * if any is absent or null.
 */
@c(generateAdapter = true)
data class CheckoutAllowedShipmentMethodsV1Response(
    @b(name = "ShipmentMethodId") val shipmentMethodId: ShipmentMethodType,
    @b(name = "Group") val group: ShipmentGroupType,
    @b(name = "DeliveryDate") val deliveryDate: Instant?,
    @b(name = "CutoffTime") val cutoffTime: Instant?,
    @b(name = "CostRaw") val costRaw: Double,
    @b(name = "OriginalCostRaw") val originalCostRaw: Double?,
    @b(name = "Shippers") val shippers: List<CheckoutShipperResponse>?,
    @b(name = "AllowedPaymentMethods") val allowedPaymentMethods: List<CheckoutPaymentMethodResponse>
)
