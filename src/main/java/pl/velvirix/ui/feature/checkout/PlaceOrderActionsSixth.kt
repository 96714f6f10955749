/*
 * Dispatches the place-order command to the checkout model; invoke is not an operator.
 */
package pl.velvirix.ui.feature.checkout

class PlaceOrderActionsSixth(private val model: CheckoutViewModel) {

    suspend fun invoke() {
        model.dispatch(CheckoutViewModel.Command.PlaceOrder)
    }
}
