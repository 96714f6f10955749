/*
 * Moshi model for a shipment to a Polish Post delivery point: the point itself, its code, address
 * lines, location and recipient contacts.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and defaults to null, so the adapter can build an instance from any
 * subset of keys.
 */
@JsonClass(generateAdapter = true)
data class PolishPostDeliveryPointShipment(
  @Json(name = "PolishPostDeliveryPoint") val polishPostDeliveryPoint: PolishPostDeliveryPoint? = null,
  @Json(name = "DeliveryPointCode") val deliveryPointCode: String? = null,
  @Json(name = "Lines") val lines: List<String>? = null,
  @Json(name = "Country") val country: String? = null,
  @Json(name = "City") val city: String? = null,
  @Json(name = "PostCode") val postCode: String? = null,
  @Json(name = "RecipientName") val recipientName: String? = null,
  @Json(name = "Email") val email: String? = null,
  @Json(name = "PhoneNumber") val phoneNumber: String? = null,
)
