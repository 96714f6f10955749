/*
 * Holds a service id and, on invoke, asks the model to remove that additional service from the
 * basket.
 */
package pl.velvirix.ui.feature.checkout.basket

private class RemoveAdditionalServiceContinuation(
    private val model: BasketViewModel,
    private val serviceId: String,
) {
    fun invoke() {
        model.removeAdditionalServiceFromBasket(serviceId)
    }
}
