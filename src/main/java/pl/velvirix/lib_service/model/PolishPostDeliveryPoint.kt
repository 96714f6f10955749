/*
 * Holds one point record mapped to JSON by capitalized keys: nine optional text fields, two
 * required coordinates, four required flags and three optional descriptions.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolishPostDeliveryPoint(
  @Json(name = "Code") val code: String?,
  @Json(name = "Type") val type: String?,
  @Json(name = "City") val city: String?,
  @Json(name = "Street") val street: String?,
  @Json(name = "BuildingNumber") val buildingNumber: String?,
  @Json(name = "Postcode") val postCode: String?,
  @Json(name = "Municipality") val municipality: String?,
  @Json(name = "District") val district: String?,
  @Json(name = "Province") val province: String?,
  @Json(name = "Latitude") val latitude: Double,
  @Json(name = "Longitude") val longitude: Double,
  @Json(name = "IsActive") val isActive: Boolean,
  @Json(name = "IsMachine") val isMachine: Boolean,
  @Json(name = "IsCashPaymentAvailable") val isCashPaymentAvailable: Boolean,
  @Json(name = "IsCardPaymentAvailable") val isCardPaymentAvailable: Boolean,
  @Json(name = "OperatingHoursDescription") val operatingHoursDescription: String?,
  @Json(name = "LocationDescription") val locationDescription: String?,
  @Json(name = "PaymentDescription") val paymentDescription: String?
)
