/*
 * Holds one possible promotion product: id, name, optional photo and price data, a display price
 * with its numeric value, a variant, and a rating with its count.
 */
package pl.velvirix.ui.feature.box.common.composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import app.box.price.BoxPriceData

data class BoxPotentialPromotion(
    val id: String,
    val name: String,
    val photoUrl: String?,
    val regularPriceData: BoxPriceData?,
    val minPriceData: BoxPriceData?,
    val price: DeferrableString,
    val priceValue: Double,
    val boxPromotionVariant: BoxPromotionVariant,
    val rating: Double,
    val ratingCount: Int,
)
