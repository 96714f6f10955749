/*
 * Wraps one basket addition as a suspend callback that passes the stored product id, quantity and
 * true to the model.
 */
package pl.velvirix.ui.feature.shopping_lists.list

internal class AddSingleProductToBasketAction(
    private val model: ShoppingListViewModel,
    private val productId: String,
    private val quantity: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.addSingleProductToBasket(productId, quantity, true)
    }
}
