/*
 * Dispatches the remove-all-products command to the checkout model; invoke must be called by name.
 */
package pl.velvirix.ui.feature.checkout

class ReducerFinishAction(private val model: CheckoutViewModel) {

    suspend fun invoke() {
        model.dispatch(CheckoutViewModel.Command.RemoveAllProducts)
    }
}
