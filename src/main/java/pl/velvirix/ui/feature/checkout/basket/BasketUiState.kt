/*
 * Holds one immutable snapshot of the basket screen, plus a shared empty starting value.
 */
package pl.velvirix.ui.feature.checkout.basket

import app.footer.FooterState
import pl.velvirix.lib_ui_common.UIMessage

data class BasketUiState(
    val footerState: FooterState?,
    val isLoading: Boolean,
    val uiMessage: UIMessage?,
    val items: List<Any>,
    val command: BasketViewModel.BasketState?,
) {
    companion object {
        /**
         * Starting state: not loading, no footer, message or command, and an empty item list.
         */
        val EMPTY = BasketUiState(
            footerState = null,
            isLoading = false,
            uiMessage = null,
            items = emptyList(),
            command = null,
        )
    }
}
