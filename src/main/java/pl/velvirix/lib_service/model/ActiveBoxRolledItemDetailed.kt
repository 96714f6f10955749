/*
 * Detailed form of a rolled box item: it nests the full BoxItem and adds a web link, sale status,
 * comment statistics and promotion info. A generated Moshi adapter maps it by the capitalized
 * keys. No property is nullable or defaulted, so any missing or null key fails parsing, and
 * expireDate needs an Instant adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
public data class ActiveBoxRolledItemDetailed(
    @Json(name = "BoxId")
    public val boxId: Int,
    @Json(name = "ExpireDate")
    public val expireDate: Instant,
    @Json(name = "BoxItemRolledResourceId")
    public val boxItemRolledResourceId: String,
    @Json(name = "Item")
    public val item: BoxItem,
    @Json(name = "BoxRarity")
    public val boxRarity: BoxRarity,
    @Json(name = "BoxPrice")
    public val boxPrice: Double,
    @Json(name = "WebUrl")
    public val webUrl: String,
    @Json(name = "PromotionGain")
    public val promotionGain: PromotionGain,
    @Json(name = "SaleStatus")
    public val saleStatus: SaleStatus,
    @Json(name = "ProductCommentsStatistics")
    public val productCommentsStatistics: ProductCommentsStatistics,
    @Json(name = "IsAvailableForUnloggedCustomer")
    public val isAvailableForUnloggedCustomer: Boolean,
    @Json(name = "PromotionInfo")
    public val promotionInfo: BoxPromotionInfo
)
