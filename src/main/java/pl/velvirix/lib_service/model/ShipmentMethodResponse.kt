/*
 * Holds a shipment method returned in a response: id, name and picture are required, and only the
 * description is nullable.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShipmentMethodResponse(
    @Json(name = "Id") val id: ShipmentMethodType,
    @Json(name = "Name") val name: String,
    @Json(name = "Description") val description: String?,
    @Json(name = "Picture") val picture: Picture
)
