/*
 * Each invocation asks the view model to reload the order.
 */
package pl.velvirix.ui.feature.checkout.thank_you

class OrderLambda(private val model: ThankYouViewModel) {
    suspend operator fun invoke() {
        model.forwardReloadOrder()
    }
}
