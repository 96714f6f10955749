/*
 * Holds one roulette entry read from JSON with capitalised keys; only Photo may be null, and the
 * other four fields are required.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoxRouletteItem(
    @Json(name = "BoxItemId") val boxItemId: Int,
    @Json(name = "Name") val name: String,
    @Json(name = "Photo") val photo: Photo?,
    @Json(name = "PromotionGain") val promotionGain: PromotionGain,
    @Json(name = "BoxRarity") val boxRarity: BoxRarity
)
