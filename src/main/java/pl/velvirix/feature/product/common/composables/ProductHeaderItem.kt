/*
 * Holds display data for a product header: name, prices as DeferrableString values, photos, rating
 * and optional promotion details. Nested types group the save, hot-shot and box-promotion values.
 */
package pl.velvirix.feature.product.common.composables

import ui.product.PhotoWithOverlay
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.ui.PromotionBadgeItem

/**
 * Savings can be given in two places, saveData here and saveData inside HotShotData, and each is
 * nullable on its own.
 */
data class ProductHeaderItem(
    val productName: String,
    val sellPrice: DeferrableString,
    val regularPrice: DeferrableString?,
    val regularPriceSuffix: DeferrableString?,
    val minPrice: DeferrableString?,
    val photosWithOverlays: List<PhotoWithOverlay>,
    val commentsRating: Double,
    val commentsCount: Int?,
    val productMark: DeferrableString?,
    val hotShotData: HotShotData?,
    val boxPromotionData: BoxPromotionData?,
    val saveData: SaveData?,
    val showProductPromotionInfo: Boolean,
    val energyLabelItem: EnergyLabelItem?,
    val promotionBadges: List<PromotionBadgeItem>,
) {
    data class SaveData(
        val saveMoneyTitle: DeferrableString,
        val saveMoneyPrice: DeferrableString,
    )

    /**
     * Carries the soldOut flag and its own optional savings next to remainingTime, a plain Long
     * whose unit the type does not fix.
     */
    data class HotShotData(
        val soldOut: Boolean,
        val saveData: SaveData?,
        val remainingTime: Long,
    )

    /**
     * The variant is required, while both save-price texts are optional.
     */
    data class BoxPromotionData(
        val boxPromotionVariant: BoxPromotionVariant,
        val boxRegularSavePriceText: DeferrableString?,
        val boxMinSavePriceText: DeferrableString?,
    )
}
