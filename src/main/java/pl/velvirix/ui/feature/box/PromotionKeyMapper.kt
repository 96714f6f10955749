/*
 * Maps a promotion to its id, so promotions with equal ids get equal keys.
 */
package pl.velvirix.ui.feature.box

import pl.velvirix.lib_ui_common.box.model.PromotionData

private object PromotionKeyMapper : (PromotionData) -> Any {
    override fun invoke(promotion: PromotionData): Any = promotion.id
}
