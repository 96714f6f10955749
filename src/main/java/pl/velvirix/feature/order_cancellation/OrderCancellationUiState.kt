/*
 * Holds one immutable snapshot of the order cancellation screen: the reason rows, a pending
 * message, the loading flag, a one-shot command, whether free-text input shows, and that input's
 * text.
 */
package pl.velvirix.feature.order_cancellation

import androidx.compose.ui.text.input.TextFieldValue
import pl.velvirix.lib_ui_common.UIMessage

data class OrderCancellationUiState(
    val reasons: List<OrderCancellationViewModel.Reason>,
    val uiMessage: UIMessage?,
    val loading: Boolean,
    val command: OrderCancellationViewModel.OrderCancellationCommand?,
    val showInput: Boolean,
    val textFieldValue: TextFieldValue,
) {
    companion object {
        /**
         * Initial state, shown until the view model's combined flows first emit.
         */
        val EMPTY = OrderCancellationUiState(
            reasons = emptyList(),
            uiMessage = null,
            loading = false,
            command = null,
            showInput = false,
            textFieldValue = TextFieldValue()
        )
    }
}
