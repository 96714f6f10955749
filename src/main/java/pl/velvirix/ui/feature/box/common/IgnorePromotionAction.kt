/*
 * Callback taking a promotion variant and selection flag that ignores both.
 */
package pl.velvirix.ui.feature.box.common

import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant

internal object IgnorePromotionAction : (BoxPromotionVariant, Boolean) -> Unit {
    override fun invoke(variant: BoxPromotionVariant, selected: Boolean) = Unit
}
