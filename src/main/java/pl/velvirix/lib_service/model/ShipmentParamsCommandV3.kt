/*
 * Shipment choice sent through Moshi where each field defaults to null, so it can be null, an
 * empty Optional or a wrapped value.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.gojuno.koptional.Optional

@JsonClass(generateAdapter = true)
data class ShipmentParamsCommandV3(
        @Json(name = "ShipmentMethod") val shipmentMethod: Optional<ShipmentMethodCommandV3>? = null,
        @Json(name = "Recipient") val recipient: Optional<CheckoutRecipientDataCommand>? = null,
)
