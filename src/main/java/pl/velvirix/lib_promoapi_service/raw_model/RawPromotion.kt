/*
 * Wraps the promotion payload, which sits under a single required data key.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawPromotion(
    val data: RawPromotionData
)
