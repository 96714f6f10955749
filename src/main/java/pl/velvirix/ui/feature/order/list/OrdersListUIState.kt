/*
 * Holds the order list screen's items, loading flag and optional message. EMPTY is the starting
 * value, with no items, no loading and no message.
 */
package pl.velvirix.ui.feature.order.list

import pl.velvirix.lib_ui_common.UIMessage

data class OrdersListUIState(
    val items: List<Any>,
    val loading: Boolean,
    val uiMessage: UIMessage?,
) {

    companion object {
        val EMPTY = OrdersListUIState(
            items = emptyList(),
            loading = false,
            uiMessage = null,
        )
    }
}
