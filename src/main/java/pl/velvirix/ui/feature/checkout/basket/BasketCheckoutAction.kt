/*
 * Zero-argument callback that forwards each call to the model's onProceedClick.
 */
package pl.velvirix.ui.feature.checkout.basket

internal class BasketCheckoutAction(
    private val model: BasketViewModel
) : Function0<Unit> {

    override operator fun invoke() {
        model.onProceedClick();
    }
}
