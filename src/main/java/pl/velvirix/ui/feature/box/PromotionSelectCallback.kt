package pl.velvirix.ui.feature.box

import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant

/** Forwards a promotion variant and its flag to the wrapped callback. */
internal class PromotionSelectCallback(
    private val onSelected: (BoxPromotionVariant, Boolean) -> Unit,
) : (BoxPromotionVariant, Boolean) -> Unit {
    /**
     * Adds no logic: both arguments reach onSelected unchanged and in the same order.
     */
    override operator fun invoke(boxPromotionVariant: BoxPromotionVariant, isVisible: Boolean) {
        onSelected(boxPromotionVariant, isVisible)
    }
}
