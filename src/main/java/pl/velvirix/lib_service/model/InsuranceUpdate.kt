/*
 * Moshi-mapped class with three Int fields and a String list, all non-null and bound to
 * capitalised JSON keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceUpdate(
    @Json(name = "ProductId") val productId: Int,
    @Json(name = "BasketItemId") val basketItemId: Int,
    @Json(name = "InsuranceCodes") val insuranceCodes: List<String>,
    @Json(name = "ProductCount") val productCount: Int
)
