/*
 * Keeps a product id and target count, then passes both to the model's changeProductCount when
 * invoked.
 */
package pl.velvirix.ui.feature.checkout.basket

private class ChangeProductCountContinuation(
    private val model: BasketViewModel,
    private val productId: String,
    private val count: Int,
) {
    fun invoke() {
        model.changeProductCount(productId, count)
    }
}
