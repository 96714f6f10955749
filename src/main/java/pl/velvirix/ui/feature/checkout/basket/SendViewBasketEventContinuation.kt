/*
 * Takes no arguments and calls the model's sendViewBasketEvent when invoked.
 */
package pl.velvirix.ui.feature.checkout.basket

private class SendViewBasketEventContinuation(
    private val model: BasketViewModel,
) {
    fun invoke() {
        model.sendViewBasketEvent()
    }
}
