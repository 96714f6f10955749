/*
 * Describes one department: a required address, email, phone number, id and name, plus nullable
 * opening hours, location and photos, each read from the capitalised JSON key in its @Json
 * annotation; the class is Serializable.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Department(
    @Json(name = "Address") val address: Address,
    @Json(name = "OpenHours") val openHours: List<String>?,
    @Json(name = "GeoLocation") val geoLocation: GeoLocation?,
    @Json(name = "Photos") val photos: List<Photo>?,
    @Json(name = "Email") val email: String,
    @Json(name = "PhoneNumber") val phoneNumber: String,
    @Json(name = "Id") val id: String,
    @Json(name = "Name") val name: String,
) : Serializable
