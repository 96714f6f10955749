/*
 * A promotion's gain, read from GainValue as text and from GainType as a PromotionGainType
 * constant.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionGain(
    @Json(name = "GainValue") val gainValue: String,
    @Json(name = "GainType") val gainType: PromotionGainType
)
