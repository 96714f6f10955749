/*
 * Describes a box widget promotion read from JSON with capitalised keys. Id and PromotionInfo may
 * be null, while the details (under the key Item), rarity, price, web URL, gain and comment
 * statistics are required.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoxWidgetPromotion(
    @Json(name = "Id") val id: String?,
    @Json(name = "Item") val promotionDetails: BoxWidgetPromotionDetails,
    @Json(name = "BoxRarity") val boxRarity: BoxRarity,
    @Json(name = "BoxPrice") val boxPrice: Double,
    @Json(name = "WebUrl") val webUrl: String,
    @Json(name = "PromotionGain") val promotionGain: PromotionGain,
    @Json(name = "ProductCommentsStatistics") val productCommentsStatistics: ProductCommentsStatistics,
    @Json(name = "PromotionInfo") val promotionInfo: BoxPromotionInfo?
)
