/*
 * Carries a checkout recipient's identifier, name, contact details and address; every property is
 * a nullable Optional defaulting to null, mapped to capitalized JSON names through a generated
 * Moshi adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.gojuno.koptional.Optional

@JsonClass(generateAdapter = true)
data class CheckoutRecipientDataCommand(
        @Json(name = "ResourceId")
        val resourceId: Optional<String>? = null,
        @Json(name = "Name")
        val name: Optional<String>? = null,
        @Json(name = "Email")
        val email: Optional<String>? = null,
        @Json(name = "PhoneNumber")
        val phoneNumber: Optional<String>? = null,
        @Json(name = "Address")
        val address: Optional<CheckoutAddressCommand>? = null
)
