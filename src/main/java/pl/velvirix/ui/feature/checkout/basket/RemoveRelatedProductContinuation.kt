/*
 * On invoke it calls showNotification, not a removal method, with the product id and the related
 * product id in that order.
 */
package pl.velvirix.ui.feature.checkout.basket

private class RemoveRelatedProductContinuation(
    private val model: BasketViewModel,
    private val productId: String,
    private val relatedProductId: String,
) {
    fun invoke() {
        model.showNotification(productId, relatedProductId)
    }
}
