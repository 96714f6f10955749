/*
 * Binds a fixed PromotionData to a callback so it can be passed where a no-argument function is
 * expected, and forwards that data on each call.
 */
package pl.velvirix.ui.feature.box.opening_box

import pl.velvirix.lib_ui_common.box.model.PromotionData

internal class PromotionCallback(
    private val callback: (PromotionData) -> Unit,
    private val promotionData: PromotionData,
) : () -> Unit {
    override operator fun invoke() = callback.invoke(promotionData)
}
