/*
 * Holds optional gateway and gateway merchant id strings from the "Gateway" and
 * "GatewayMerchantId" keys; either may be absent or null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenizationSpecificationParameters(
    @Json(name = "Gateway")
    val gateway: String?,
    @Json(name = "GatewayMerchantId")
    val gatewayMerchantId: String?
)
