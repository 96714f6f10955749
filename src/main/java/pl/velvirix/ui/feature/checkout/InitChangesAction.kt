/*
 * Dispatches the checkout model's init command when invoked.
 */
package pl.velvirix.ui.feature.checkout

class InitChangesAction(private val model: CheckoutViewModel) {

    suspend operator fun invoke() {
        model.dispatch(CheckoutViewModel.Command.Init)
    }
}
