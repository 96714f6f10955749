/*
 * Forwards a call with no arguments to onShoppingListActionClick on the listener.
 */
package pl.velvirix.feature.product

private class ShoppingListActionClickRef(private val receiver: ProductEventListener) : () -> Unit {
    override fun invoke() = receiver.onShoppingListActionClick()
}
