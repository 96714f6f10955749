/*
 * Holds everything one promotion row needs: an optional image URL, the name, an optional old price
 * with its gain, the current price as a deferrable string, the rating figures and the variant that
 * picks the badge palette.
 */
package pl.velvirix.ui.feature.box.potential_promotions.composables

import app.box.price.BoxPriceData
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant

data class PotentialPromotionItem(
    val photoUrl: String?,
    val name: String,
    val oldPrice: BoxPriceData?,
    val price: DeferrableString,
    val priceValue: Double,
    val boxPromotionVariant: BoxPromotionVariant,
    val id: String,
    val productId: String,
    val rating: Double,
    val ratingCount: Int,
)
