/*
 * Holds one shipment recipient read from JSON with capitalised keys; every field is nullable, so a
 * missing key simply becomes null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true pairs this class with ShipmentRecipientResponseV3JsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ShipmentRecipientResponseV3(
    @Json(name = "ResourceId") val resourceId: String?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Email") val email: String?,
    @Json(name = "PhoneNumber") val phoneNumber: String?,
    @Json(name = "PhoneNumberCountryCode") val phoneNumberCountryCode: String?,
    @Json(name = "Address") val address: CheckoutAddressResponse?
)
