/*
 * Update payload for a shipment profile; only Method has a default, every other property must be
 * passed, and ProfileName is the only one that cannot be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UpdateShipmentProfile(
    @Json(name = "Method") val method: ShipmentMethodType? = null,
    @Json(name = "RecipientName") val recipientName: String?,
    @Json(name = "Email") val email: String?,
    @Json(name = "PhoneNumber") val phoneNumber: String?,
    @Json(name = "ProfileName") val profileName: String,
    @Json(name = "Lines") val lines: List<String>?,
    @Json(name = "City") val city: String?,
    @Json(name = "PostCode") val postCode: String?
)
