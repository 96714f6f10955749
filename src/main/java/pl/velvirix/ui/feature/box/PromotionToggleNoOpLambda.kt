/*
 * Two-argument callback for a PromotionData and a Boolean flag; both arguments are ignored and
 * invoking it returns Unit.
 */
package pl.velvirix.ui.feature.box

import pl.velvirix.lib_ui_common.box.model.PromotionData

internal object PromotionToggleNoOpLambda : (PromotionData, Boolean) -> Unit {
  override fun invoke(promotion: PromotionData, added: Boolean) =
    onPromotionToggleIgnored(promotion, added)

  private fun onPromotionToggleIgnored(promotion: PromotionData, added: Boolean) = Unit
}
