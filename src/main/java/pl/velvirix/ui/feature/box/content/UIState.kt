/*
 * Holds the immutable state of the box content view: an optional promotion and message, plus flags
 * for loading and adding to the basket.
 */
package pl.velvirix.ui.feature.box.content

import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.box.model.PromotionData

data class UIState(
    val promotion: PromotionData?,
    val uiMessage: UIMessage?,
    val loading: Boolean,
    val addingToBasket: Boolean,
) {
    companion object {
        private val EMPTY =
            UIState(
                promotion = null,
                uiMessage = null,
                loading = false,
                addingToBasket = false,
            )

        /**
         * Returns one shared instance with everything cleared; use copy() to derive changed
         * states.
         */
        fun getEmpty() = EMPTY
    }
}
