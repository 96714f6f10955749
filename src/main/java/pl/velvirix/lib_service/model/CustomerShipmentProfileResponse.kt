/*
 * Holds a customer shipment profile read from JSON with capitalised keys. Only ResourceId is
 * required, and every other field, including the Lines list, may be null or absent.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerShipmentProfileResponse(
    @Json(name = "ResourceId") val resourceId: String,
    @Json(name = "RecipientName") val recipientName: String?,
    @Json(name = "Lines") val lines: List<String>?,
    @Json(name = "City") val city: String?,
    @Json(name = "PostCode") val postCode: String?,
    @Json(name = "Country") val country: String?,
    @Json(name = "Email") val email: String?,
    @Json(name = "PhoneNumber") val phoneNumber: String?
)
