/*
 * Callback for a single PromotionData value; invoking it changes nothing and simply returns Unit.
 */
package pl.velvirix.ui.feature.box

import pl.velvirix.lib_ui_common.box.model.PromotionData

internal object PromotionNoOpLambda : (PromotionData) -> Unit {
  override fun invoke(promotion: PromotionData) = onPromotionIgnored(promotion)

  private fun onPromotionIgnored(promotion: PromotionData) = Unit
}
