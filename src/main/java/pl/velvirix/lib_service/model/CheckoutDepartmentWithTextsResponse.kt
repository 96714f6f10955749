/*
 * Extends the checkout department fields with a cut-off time, a delivery date and a list of texts
 * for Moshi to read. CutOff and DeliveryDate are nullable Instants and may be null, while every
 * other key is non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class CheckoutDepartmentWithTextsResponse(
  @Json(
    name = "CutOff",
  ) val cutoff: Instant?,
  @Json(
    name = "DeliveryDate",
  ) val deliveryDate: Instant?,
  @Json(
    name = "Texts",
  ) val texts: List<String>,
  @Json(
    name = "Id",
  ) val id: String,
  @Json(
    name = "Name",
  ) val name: String,
  @Json(
    name = "Email",
  ) val email: String,
  @Json(
    name = "PhoneNumber",
  ) val phoneNumber: String,
  @Json(
    name = "Address",
  ) val address: CheckoutDepartmentAddressResponse,
  @Json(
    name = "OpenHours",
  ) val openHours: List<String>,
  @Json(
    name = "GeoLocation",
  ) val geoLocation: GeoLocation,
)
