/*
 * Holds a box's regular, box and omnibus prices, its rarity and two nullable PromotionGain values,
 * each bound to a capitalised JSON key. The getters ending in Value, and rarity, only return these
 * same constructor values.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoxPromotionInfo(
    @Json(name = "RegularPrice")
    val regularPrice: Double,
    @Json(name = "BoxPrice")
    val boxPrice: Double,
    @Json(name = "OmnibusPrice")
    val omnibusPrice: Double,
    @Json(name = "PromotionGain")
    val promotionGain: PromotionGain?,
    @Json(name = "BoxRarity")
    val boxRarity: BoxRarity,
    @Json(name = "RegularPromotionGain")
    val regularPromotionGain: PromotionGain?
) {
    val boxPriceValue: Double
        get() = boxPrice

    val rarity: BoxRarity
        get() = boxRarity

    val omnibusPriceValue: Double
        get() = omnibusPrice

    val promotionGainValue: PromotionGain?
        get() = promotionGain

    val regularPriceValue: Double
        get() = regularPrice

    val regularPromotionGainValue: PromotionGain?
        get() = regularPromotionGain
}
