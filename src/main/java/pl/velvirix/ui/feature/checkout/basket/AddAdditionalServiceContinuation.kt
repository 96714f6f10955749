/*
 * Holds a service id and, on invoke, asks the model to add that additional service to the basket.
 */
package pl.velvirix.ui.feature.checkout.basket

private class AddAdditionalServiceContinuation(
    private val model: BasketViewModel,
    private val serviceId: String,
) {
    fun invoke() {
        model.addAdditionalServiceToBasket(serviceId)
    }
}
