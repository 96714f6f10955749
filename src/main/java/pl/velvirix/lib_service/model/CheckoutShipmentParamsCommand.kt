/*
 * Request body with two nullable Optional fields, both defaulting to null;
 * CheckoutShipmentParamsCommandJsonAdapter leaves a field null only when its key is absent.
 */
package pl.velvirix.lib_service.model

import com.gojuno.koptional.Optional
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutShipmentParamsCommand(
    @param:Json(name = "ShipmentMethod") val shipmentMethod:
        Optional<CheckoutShipmentMethodCommand>? = null,
    @param:Json(name = "Recipient") val recipient:
        Optional<CheckoutRecipientDataCommand>? = null
)
