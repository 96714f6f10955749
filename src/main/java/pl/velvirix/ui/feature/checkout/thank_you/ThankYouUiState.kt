/*
 * Holds immutable screen state for the thank-you checkout step: loading flag, footer button mode,
 * a list of untyped items, an optional pending action and an optional message.
 */
package pl.velvirix.ui.feature.checkout.thank_you

import pl.velvirix.lib_ui_common.UIMessage

data class ThankYouUiState(
    val isLoading: Boolean,
    val footerButtonVisibility: FooterButtonVisibility,
    val items: List<Any>,
    val command: ThankYouViewModel.ThankYouAction?,
    val uiMessage: UIMessage?,
) {
    enum class FooterButtonVisibility {
        Sticky,
        Scrollable,
        None;
    }

    companion object {
        /**
         * Blank starting state: nothing loading, footer button set to None, no items, and no
         * action or message.
         */
        val EMPTY = ThankYouUiState(
            isLoading = false,
            footerButtonVisibility = FooterButtonVisibility.None,
            items = emptyList(),
            command = null,
            uiMessage = null,
        )
    }
}
