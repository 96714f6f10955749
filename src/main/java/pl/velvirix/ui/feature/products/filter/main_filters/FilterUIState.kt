/*
 * Bundles screen state as one immutable value: untyped list items, footer state, an optional
 * side-effect command and an optional message, with a blank starting value.
 */
package pl.velvirix.ui.feature.products.filter.main_filters

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString

data class FilterUiState(
    val items: List<Any>,
    val footerState: FooterState,
    val command: FilterViewModel.SideEffect?,
    val uiMessage: UIMessage?,
) {

    data class FooterState(
        val title: DeferrableString,
        val loading: Boolean,
        val enabled: Boolean
    )

    companion object {
        /**
         * Starting state: no items, footer with empty title, neither loading nor enabled, and no
         * command or message.
         */
        val Default = FilterUiState(
            items = emptyList(),
            footerState = FooterState(emptyDeferrableString(), false, false),
            command = null,
            uiMessage = null
        )
    }
}
