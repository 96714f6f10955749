/*
 * Checkout address request with four required non-null string fields under PascalCase JSON keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutAddressCommand(
    @Json(name = "Street") val street: String,
    @Json(name = "Country") val country: String,
    @Json(name = "City") val city: String,
    @Json(name = "PostCode") val postCode: String
)
