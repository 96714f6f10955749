/*
 * Holds MerchantId and MerchantName from JSON, either of which may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantInfo(
    @Json(name = "MerchantId") val merchantId: String?,
    @Json(name = "MerchantName") val merchantName: String?
)
