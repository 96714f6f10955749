/*
 * Describes one discounted item result, with prices, rarity, roll time and customer name, read
 * from PascalCase JSON keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * Only webUrl, photo and omnibusPrice may be null. The JSON key Discount maps to promotionGain.
 */
@JsonClass(generateAdapter = true)
data class BestDiscountItemResponse(
    @Json(name = "Id")
    val id: String,
    @Json(name = "ProductDisplayName")
    val productDisplayName: String,
    @Json(name = "BoxPrice")
    val boxPrice: Double,
    @Json(name = "CatalogPrice")
    val catalogPrice: Double,
    @Json(name = "Discount")
    val promotionGain: PromotionGain,
    @Json(name = "BoxRarity")
    val boxRarity: BoxRarity,
    @Json(name = "RolledDate")
    val rolledDate: Instant,
    @Json(name = "WebUrl")
    val webUrl: String?,
    @Json(name = "Photo")
    val photo: Photo?,
    @Json(name = "CustomerName")
    val customerName: String,
    @Json(name = "OmnibusPrice")
    val omnibusPrice: Double?
)
