/*
 * Holds what the checkout summary screen renders: list items, the footer, an optional message, a
 * pending navigation event and a loading flag.
 */
package pl.velvirix.ui.feature.checkout.summary

import app.footer.FooterState
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString

data class SummaryUIState(
    val items: List<Any>,
    val footerState: FooterState,
    val uiMessage: UIMessage?,
    val command: SummaryViewModel.NavigationEvent?,
    val loading: Boolean
) {
    companion object {
        /**
         * One shared instance is returned by empty(); its footer is disabled, not loading, shows
         * an empty total and leaves its other five fields null.
         */
        private val EMPTY = SummaryUIState(
            items = listOf(),
            footerState = FooterState(
                enabled = false,
                loading = false,
                totalCost = emptyDeferrableString(),
                null,
                null,
                null,
                null,
                null
            ),
            uiMessage = null,
            command = null,
            loading = false,
        )

        fun empty() = EMPTY
    }
}
