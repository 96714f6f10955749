/*
 * Response model with the same four required string fields and PascalCase JSON keys as
 * CheckoutAddressCommand.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutAddressResponse(
    @Json(name = "Street") val street: String,
    @Json(name = "Country") val country: String,
    @Json(name = "City") val city: String,
    @Json(name = "PostCode") val postCode: String
)
