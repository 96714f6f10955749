/*
 * Captures the product, parent product and related product ids plus a count, and passes all four
 * in that order to updateRelatedProductCount on invoke.
 */
package pl.velvirix.ui.feature.checkout.basket

private class ChangeRelatedProductCountContinuation(
    private val model: BasketViewModel,
    private val productId: String,
    private val parentProductId: String,
    private val relatedProductId: String,
    private val count: Int,
) {
    fun invoke() {
        model.updateRelatedProductCount(productId, parentProductId, relatedProductId, count)
    }
}
