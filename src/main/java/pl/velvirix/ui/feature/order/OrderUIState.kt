/*
 * Holds the order screen's state: displayed items, a pending command, an optional message, and a
 * loading flag.
 */
package pl.velvirix.ui.feature.order

import pl.velvirix.lib_ui_common.UIMessage

data class OrderUIState(
    val items: List<Any>,
    val command: OrderViewModel.Command?,
    val uiMessage: UIMessage?,
    val loading: Boolean,
) {
    companion object {
        val empty = OrderUIState(
            items = emptyList(),
            command = null,
            uiMessage = null,
            loading = false,
        )
    }
}
