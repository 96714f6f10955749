/*
 * Suspend callback that removes the stored product id from the shopping list through the view
 * model.
 */
package pl.velvirix.ui.feature.shopping_lists.list

internal class RemoveFromListAction(
    private val model: ShoppingListViewModel,
    private val productId: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.removeFromShoppingList(productId)
    }
}
