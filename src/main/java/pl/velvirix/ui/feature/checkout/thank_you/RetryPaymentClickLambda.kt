/*
 * Each invocation passes a retry-payment click to the view model.
 */
package pl.velvirix.ui.feature.checkout.thank_you

class RetryPaymentClickLambda(private val model: ThankYouViewModel) {
    suspend operator fun invoke() {
        model.onRetryPaymentClick()
    }
}
