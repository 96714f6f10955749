/*
 * Suspend callback that reloads details by calling fetchShoppingListDetails on the held view
 * model.
 */
package pl.velvirix.ui.feature.shopping_lists.list

internal class FetchDetailsRefresher(private val model: ShoppingListViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        model.fetchShoppingListDetails()
    }
}
