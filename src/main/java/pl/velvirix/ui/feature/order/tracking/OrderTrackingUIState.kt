/*
 * Holds the order tracking screen's items, loading flag, optional message and optional pending
 * effect; empty returns one shared blank instance.
 */
package pl.velvirix.ui.feature.order.tracking

import pl.velvirix.lib_ui_common.UIMessage

data class OrderTrackingUIState(
    val items: List<Any>,
    val loading: Boolean,
    val uiMessage: UIMessage?,
    val command: OrderTrackingViewModel.Effect?
) {
    companion object {
        private val EMPTY = OrderTrackingUIState(
            emptyList(),
            false,
            null,
            null
        )

        val empty: OrderTrackingUIState
            get() = EMPTY
    }
}
