/*
 * Immutable snapshot of the shopping lists screen: items, toolbar mode, optional message and
 * pending command.
 */
package pl.velvirix.ui.feature.shopping_lists

import pl.velvirix.lib_ui_common.UIMessage

internal data class ShoppingListsUiState(
    val items: List<Any>,
    val toolbarMenu: ShoppingListsViewModel.ViewMode?,
    val uiMessage: UIMessage?,
    val command: ShoppingListsViewModel.ShoppingListsMessage?
) {
    companion object {
        /**
         * No items, all else null.
         */
        val empty = ShoppingListsUiState(emptyList(), null, null, null)
    }
}
