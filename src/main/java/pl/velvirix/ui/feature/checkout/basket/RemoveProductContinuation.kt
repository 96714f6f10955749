/*
 * Holds a product id and passes it to the model's removeProduct on invoke.
 */
package pl.velvirix.ui.feature.checkout.basket

private class RemoveProductContinuation(
    private val model: BasketViewModel,
    private val productId: String,
) {
    fun invoke() {
        model.removeProduct(productId)
    }
}
