/*
 * Describes one snapshot of the addition screen: toolbar title, a list of items of any type,
 * optional footer, loading flag, message and command result.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.XDResources

data class AdditionUiState(
    val toolbarTitle: String,
    val items: List<Any>,
    val footerState: FooterState?,
    val loading: Boolean,
    val uiMessage: UIMessage?,
    val command: AdditionViewModel.AdditionResult?,
) {
    data class FooterState(
        val title: DeferrableString,
        val colorPalette: XDResources.ColorPalette,
    )

    companion object {

        /**
         * The empty function returns this one shared instance, with a blank title, no items,
         * loading off and every nullable field null.
         */
        private val EMPTY = AdditionUiState(
            toolbarTitle = "",
            items = emptyList(),
            footerState = null,
            loading = false,
            uiMessage = null,
            command = null,
        )

        fun empty() = EMPTY
    }
}
