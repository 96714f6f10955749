/*
 * Immutable default data screen state; empty is the start value: no items, footer hidden, not
 * loading, no command or message.
 */
package pl.velvirix.ui.feature.default_data

import pl.velvirix.lib_ui_common.UIMessage

data class DefaultDataUIState(
    val items: List<Any>,
    val showFooterButton: Boolean,
    val loading: Boolean,
    val command: DefaultDataViewModel.DialogEvent?,
    val uiMessage: UIMessage?
) {

    companion object {

        val empty = DefaultDataUIState(emptyList(), false, false, null, null)
    }
}
