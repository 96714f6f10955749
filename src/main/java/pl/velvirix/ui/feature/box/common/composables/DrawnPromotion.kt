/*
 * Holds the display fields for one drawn box promotion; photoUrl, oldPriceSuffix and
 * additionalRolledCount may be null.
 */
package pl.velvirix.ui.feature.box.common.composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.box.model.BoxPromotionGain
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant

/**
 * The old price arrives as deferred text, while boxPrice stays a raw Double.
 */
data class DrawnPromotion(
    val photoUrl: String?,
    val name: String,
    val drawTime: DeferrableString,
    val owner: String,
    val boxPromotionGain: BoxPromotionGain,
    val oldPrice: DeferrableString,
    val oldPriceSuffix: DeferrableString?,
    val boxPrice: Double,
    val boxPromotionVariant: BoxPromotionVariant,
    val additionalRolledCount: Int?,
    val drawnPromotionId: String
)
