package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A shipper from the dictionaries. Id, Name and Picture are required.
 */
@JsonClass(generateAdapter = true)
data class ShipperResponse(
    @Json(name = "Id") val id: ShipperCode,
    @Json(name = "Name") val name: String,
    @Json(name = "Picture") val picture: Picture
)
