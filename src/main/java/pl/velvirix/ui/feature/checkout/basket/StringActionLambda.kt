/*
 * A no-argument callback that passes the captured product id to the model's
 * addProductToShoppingLists.
 */
package pl.velvirix.ui.feature.checkout.basket

private class StringActionLambda(
    private val model: BasketViewModel,
    private val productId: String,
) : () -> Unit {
    override fun invoke() {
        model.addProductToShoppingLists(productId)
    }
}
