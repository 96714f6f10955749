/*
 * Groups a promotion's required general and layout parts with optional product and filter lists.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawPromotionData(
    val general: RawPromotionGeneral,
    val products: List<RawPromotionProduct>?,
    val filters: List<RawFilter>?,
    val layout: RawPromotionTemplate
)
