/*
 * Holds two optional string lists, read from the JSON keys "AllowedAuthMethods" and
 * "AllowedCardNetworks", and either may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllowedPaymentMethodsParameters (
    @Json(name = "AllowedAuthMethods") val allowedAuthMethods: List<String>?,

    @Json(name = "AllowedCardNetworks") val allowedCardNetworks: List<String>?
)
