package pl.velvirix.ui.feature.box

import pl.velvirix.lib_ui_common.box.model.PromotionData

// Default content type: every item gets a null content type.
internal object PromotionItemsNoKey : (PromotionData) -> Nothing? {
    /**
     * The argument is ignored, so every promotion shares one content type.
     */
    override fun invoke(p1: PromotionData): Nothing? = null
}
