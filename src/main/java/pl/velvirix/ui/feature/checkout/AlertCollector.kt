/*
 * Forwards only the first alert of each emitted list to the checkout model as a snackbar message,
 * so an empty list dispatches nothing.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.AlertResponse
import pl.velvirix.lib_ui_common.snackbarFromText

class AlertCollector(private val model: CheckoutViewModel) : FlowCollector<List<AlertResponse>> {

    override suspend fun emit(value: List<AlertResponse>) {
        value.firstOrNull()?.let {
            // A null message text shows as empty, and the code text becomes the snackbar button.
            model.dispatch(CheckoutViewModel.Command.ShowUIMessage(snackbarFromText(it.messageText.orEmpty(), button = it.codeText)))
        }
    }
}
