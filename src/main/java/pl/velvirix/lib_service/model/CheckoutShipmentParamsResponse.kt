package pl.velvirix.lib_service.model

import com.microsoft.clarity.qo.b
import com.microsoft.clarity.qo.c

/**
 * Both fields are non-null and have no defaults, so the adapter requires both keys.
 */
@c(generateAdapter = true)
data class CheckoutShipmentParamsResponse(
    @param:b(name = "ShipmentMethod") val shipmentMethod:
        CheckoutShipmentMethodResponse,
    @param:b(name = "Recipient") val recipient: CheckoutRecipientResponse
)
