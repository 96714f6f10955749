/*
 * Describes one rolled box item with its box, prices, expiry and promotion gain, mapped to JSON by
 * a generated Moshi adapter. Every property is non-null and has no default, so each key must be
 * present, and expireDate needs an Instant adapter registered with Moshi.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
public data class ActiveBoxRolledItem(
    @Json(name = "BoxItemRolledResourceId")
    public val boxItemRolledResourceId: String,
    @Json(name = "BoxId")
    public val boxId: Int,
    @Json(name = "BoxName")
    public val boxName: String,
    @Json(name = "ItemId")
    public val itemId: String,
    @Json(name = "BoxRarity")
    public val boxRarity: BoxRarity,
    @Json(name = "ExpireDate")
    public val expireDate: Instant,
    @Json(name = "BoxPrice")
    public val boxPrice: Double,
    @Json(name = "CatalogPrice")
    public val catalogPrice: Double,
    @Json(name = "PromotionGain")
    public val promotionGain: PromotionGain,
    @Json(name = "IsAvailableForUnloggedCustomer")
    public val isAvailableForUnloggedCustomer: Boolean
)
