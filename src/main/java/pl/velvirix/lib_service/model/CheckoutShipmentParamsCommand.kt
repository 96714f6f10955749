package pl.velvirix.lib_service.model

import com.microsoft.clarity.ec.b
import com.microsoft.clarity.qo.c

/**
 * Both fields default to null, so a payload may omit either key.
 */
@c(generateAdapter = true)
data class CheckoutShipmentParamsCommand(
    @param:com.microsoft.clarity.qo.b(name = "ShipmentMethod") val shipmentMethod:
        b<CheckoutShipmentMethodCommand?>? = null,
    @param:com.microsoft.clarity.qo.b(name = "Recipient") val recipient:
        b<CheckoutRecipientDataCommand?>? = null
)
