package pl.velvirix.ui.feature.promotions

import pl.velvirix.lib_ui_common.UIMessage

/**
 * items accepts any element type, so rows of different classes can share one list.
 */
data class PromotionsUIState(
    val items: List<Any>,
    val uiMessage: UIMessage?,
    val loading: Boolean
) {

    companion object {
        // Empty, not loading state without a message
        val initial: PromotionsUIState = PromotionsUIState(emptyList(), null, false)
    }
}
