/*
 * Describes one product to draw: optional image and name, its variant and gain text; the gain is
 * not floating and tag is null unless given.
 */
package pl.velvirix.ui.feature.box.common.composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant

data class BoxProductToDrawItem(
    val productImageUrl: String?,
    val productName: String?,
    val boxPromotionVariant: BoxPromotionVariant,
    val promotionGainText: DeferrableString,
    val isFloatingPromotionGain: Boolean = false,
    val tag: Any? = null
)
