/*
 * Response pairing a required shipment method with a required recipient; its adapter rejects
 * either one being absent or null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutShipmentParamsResponse(
    @param:Json(name = "ShipmentMethod") val shipmentMethod:
        CheckoutShipmentMethodResponse,
    @param:Json(name = "Recipient") val recipient: CheckoutRecipientResponse
)
