/*
 * Returns the shopping lists that contain an item with the given product id; a null list or null
 * id yields an empty list, not an error.
 */
package pl.velvirix.feature.product

import pl.velvirix.lib_service.model.CustomerPurchaseListInfo

class ShoppingListsWithProductFilter {

    suspend operator fun invoke(
        shoppingLists: List<CustomerPurchaseListInfo>?,
        productId: String?,
    ): List<CustomerPurchaseListInfo> {
        return if (shoppingLists == null || productId == null) {
            emptyList()
        } else {
            // Input order is kept, and a list appears once even if the product occurs in it
            // several times.
            shoppingLists.filter { shoppingList ->
                shoppingList.items.any { it.id == productId }
            }
        }
    }
}
