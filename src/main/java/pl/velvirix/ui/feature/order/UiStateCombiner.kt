package pl.velvirix.ui.feature.order

import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.feature.order.OrderViewModel.Command

class UiStateCombiner {
    /**
     * Pure mapping: each argument goes into the matching OrderUIState field.
     */
    operator fun invoke(items: List<Any>, command: Command?, message: UIMessage?, isLoading: Boolean) = OrderUIState(
        items = items,
        command = command,
        uiMessage = message,
        loading = isLoading
    )
}
