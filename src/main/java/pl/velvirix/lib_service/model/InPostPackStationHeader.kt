/*
 * Holds a pack station's address, identifier and geolocation, read from capitalised JSON keys;
 * only locationDescription may be null, and instances are Java-serializable.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class InPostPackStationHeader(

    @Json(name = "BuildingNumber") val buildingNumber: String,
    @Json(name = "City") val city: String,
    @Json(name = "GeoLocation") val geoLocation: GeoLocation,
    @Json(name = "Id") val id: String,
    @Json(name = "LocationDescription") val locationDescription: String?,
    @Json(name = "Street") val street: String

) : Serializable
