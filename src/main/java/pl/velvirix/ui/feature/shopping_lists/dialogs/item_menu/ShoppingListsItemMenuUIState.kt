/*
 * Immutable state for the item menu dialog: list items, an optional message for a snackbar, and a
 * pending command. EMPTY holds none of these.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.item_menu

import pl.velvirix.lib_ui_common.UIMessage

data class ShoppingListsItemMenuUIState(
    val items: List<Any>,
    val uiMessage: UIMessage?,
    val command: ShoppingListsItemMenuViewModel.ItemMenuAction?
) {
    companion object {
        val EMPTY = ShoppingListsItemMenuUIState(
            items = emptyList(),
            uiMessage = null,
            command = null
        )
    }
}
