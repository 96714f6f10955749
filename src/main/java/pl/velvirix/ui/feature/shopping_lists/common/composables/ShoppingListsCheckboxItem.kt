/*
 * Holds one shopping list's id, name and checkbox loading and checked flags.
 */
package pl.velvirix.ui.feature.shopping_lists.common.composables

data class ShoppingListsCheckboxItem(
    val shoppingListId: String,
    val shoppingListName: String,
    val isLoading: Boolean = false,
    val isChecked: Boolean = false
)
