package pl.velvirix.ui.feature.box.opening_box.common.model

import com.squareup.moshi.JsonClass

/**
 * Prices, promotion gains and rarity of a box, as passed to the box WebView.
 */
@JsonClass(generateAdapter = true)
data class BoxWebViewPromotionInfo(
    val regularPrice: Double,
    val boxPrice: Double,
    val omnibusPrice: Double,
    val promotionGain: BoxWebViewPromotionGain?,
    val boxRarity: BoxWebViewBoxRarity,
    val regularPromotionGain: BoxWebViewPromotionGain?,
)
