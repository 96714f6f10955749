package pl.velvirix.ui.feature.order

import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.feature.order.OrderViewModel.Command

class UiStateCombiner {
    /**
     * Pure mapping: each argument goes into the OrderUiState field of the same name.
     */
    operator fun invoke(items: List<Any?>, command: Command?, message: UIMessage?, isLoading: Boolean) = OrderUiState(
        items = items,
        command = command,
        message = message,
        isLoading = isLoading
    )
}
