/*
 * Holds one checkout department as Moshi maps it from JSON; each property binds to a capitalised
 * key via @Json and is non-null, so all seven keys are required.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutDepartmentResponse(
  @Json(name = "Id") val id: String,
  @Json(name = "Name") val name: String,
  @Json(name = "Email") val email: String,
  @Json(name = "PhoneNumber") val phoneNumber: String,
  @Json(name = "Address") val address: CheckoutDepartmentAddressResponse,
  @Json(name = "OpenHours") val openHours: List<String>,
  @Json(name = "GeoLocation") val geoLocation: GeoLocation,
)
