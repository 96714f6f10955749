/*
 * Holds one order fixed at construction, so each invocation asks the view model to retry Google
 * Pay for it.
 */
package pl.velvirix.ui.feature.checkout.thank_you

import pl.velvirix.lib_service.model.Order

class RetryPaymentLambda(
    private val model: ThankYouViewModel,
    private val order: Order
) {
    suspend operator fun invoke() {
        model.forwardGooglePayRetry(order)
    }
}
