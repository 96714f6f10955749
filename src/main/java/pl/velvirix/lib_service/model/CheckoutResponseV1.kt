/*
 * Pairs the allowed features with checkout parameters under the JSON keys AllowedFeatures and
 * Params, and both are required.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutResponseV1(
    @Json(name = "AllowedFeatures")
    val allowedFeatures: AllowedFeatures,
    @Json(name = "Params")
    val params: CheckoutParamsResponse,
)
