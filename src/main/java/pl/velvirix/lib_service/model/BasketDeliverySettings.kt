/*
 * Wraps a map from each ShipmentMethodType to its ShipmentMethodSettings, read from the JSON key
 * ShipmentMethods.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketDeliverySettings(
    @Json(name = "ShipmentMethods") val shipmentMethodsSettings: Map<ShipmentMethodType, ShipmentMethodSettings>
)
