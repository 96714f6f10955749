/*
 * Turns received Google Pay payment data into a navigation action that replaces whatever action
 * navigationEvents holds.
 */
package pl.velvirix.ui.feature.checkout.thank_you

import kotlinx.coroutines.flow.update

class PaymentDataRequestLambda(private val model: ThankYouViewModel) {
    fun onPaymentDataReceived(paymentDataRequest: String) {
        val navigationEvents = model.navigationEvents
        navigationEvents.update { ThankYouViewModel.ThankYouAction.OpenGooglePayPaymentAction(paymentDataRequest) }
    }
}
