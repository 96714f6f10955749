/*
 * Decides after each update response whether the open shopping list must be reloaded.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import pl.velvirix.lib_service.model.PurchaseListDetails
import ua.LastOrderResponse

internal class UpdatesRefreshHandler(
    private val model: ShoppingListViewModel
) : suspend (LastOrderResponse, PurchaseListDetails?) -> Unit? {
    override suspend fun invoke(updateResponse: LastOrderResponse, currentList: PurchaseListDetails?): Unit? {
        // With no list loaded there is nothing to compare, so null is returned instead of Unit.
        if (currentList == null)
            return null

        val info = updateResponse.items
            ?.firstOrNull { it.identifier == model.shoppingListId }

        val infoLastUpdate = info?.lastUpdateTime
        // A reload happens when the list is missing from the response, has no update time, was
        // updated after the loaded copy, or the loaded copy is not owned.
        val needsRefresh = info == null
                || infoLastUpdate == null
                || infoLastUpdate.isAfter(currentList.lastUpdateValue)
                || !currentList.isOwnerValue

        if (needsRefresh) {
            model.fetchShoppingListDetails(false)
        }
        return Unit
    }
}
