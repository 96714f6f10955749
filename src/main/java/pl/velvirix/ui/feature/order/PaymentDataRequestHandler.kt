/*
 * Turns a payment data request string into an OpenGooglePayPayment command stored in the view
 * model's command state.
 */
package pl.velvirix.ui.feature.order

import kotlinx.coroutines.flow.update
import pl.velvirix.ui.feature.order.OrderViewModel.Command

class PaymentDataRequestHandler(private val model: OrderViewModel) {
    fun submitPaymentData(paymentDataRequest: String) {
        val commandFlow = model.command
        // The update lambda ignores the current value, so any command still pending there is
        // overwritten.
        commandFlow.update {
            Command.OpenGooglePayPayment(paymentDataRequest)
        }
    }
}
