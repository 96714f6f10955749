/*
 * Pairs a box promotion variant with whether it is currently selected.
 */
package pl.velvirix.ui.feature.box.common

import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant

data class DrawnPromotionCategory(
    val boxPromotionVariant: BoxPromotionVariant,
    val selected: Boolean,
)
