/*
 * Carries recipient details from a checkout response; only the Hint flag is required, and the
 * resource id, name, email, phone number with its country code, and address may each be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutRecipientResponse(
    @Json(name = "Hint")
    val hint: Boolean,

    @Json(name = "ResourceId")
    val resourceId: String?,

    @Json(name = "Name")
    val name: String?,

    @Json(name = "Email")
    val email: String?,

    @Json(name = "PhoneNumber")
    val phoneNumber: String?,

    @Json(name = "PhoneNumberCountryCode")
    val phoneNumberCountryCode: String?,

    @Json(name = "Address")
    val address: CheckoutAddressResponse?
)
