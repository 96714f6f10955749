/*
 * Bundles a rolled box item with its box's rarity and price, a web URL, an expiry Instant, a
 * promotion gain and a sale status. Every property is non-null and has no default, so the
 * generated adapter rejects JSON missing any key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class BoxActiveRolledItem(
    @Json(name = "BoxItemRolledResourceId") val boxItemRolledResourceId: String,
    @Json(name = "Item") val item: BoxItem,
    @Json(name = "BoxRarity") val boxRarity: BoxRarity,
    @Json(name = "BoxPrice") val boxPrice: Double,
    @Json(name = "WebUrl") val webUrl: String,
    @Json(name = "ExpireDate") val expireDate: Instant,
    @Json(name = "PromotionGain") val promotionGain: PromotionGain,
    @Json(name = "SaleStatus") val saleStatus: SaleStatus
)
