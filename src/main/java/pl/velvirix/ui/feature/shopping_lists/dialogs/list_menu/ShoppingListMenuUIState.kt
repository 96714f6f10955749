/*
 * Holds the menu items, an optional divider position and a pending navigation event; EMPTY has
 * none of them.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.list_menu

internal data class ShoppingListMenuUIState(
    val items: List<Any>,
    val dividerPosition: Int?,
    val command: ShoppingListMenuViewModel.NavigationEvent?
) {
    companion object {
        val EMPTY = ShoppingListMenuUIState(emptyList(), null, null)
    }
}
