/*
 * Response shipment parameters read by Moshi: ShipmentMethod is required and non-null, while
 * Recipient may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShipmentParamsV3(
        @Json(name = "ShipmentMethod") val shipmentMethod: ShipmentMethodResponseV3,
        @Json(name = "Recipient") val recipient: ShipmentRecipientResponseV3?,
)
