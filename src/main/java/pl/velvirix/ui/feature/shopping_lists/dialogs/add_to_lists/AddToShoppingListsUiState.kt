/*
 * Holds what the add-to-lists dialog shows: the checkbox rows, an optional message and at most one
 * pending command.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.add_to_lists

import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListsCheckboxItem

data class AddToShoppingListsUiState(
    val items: List<ShoppingListsCheckboxItem>,
    val uiMessage: UIMessage?,
    val command: AddToShoppingListsViewModel.AddToShoppingListsDialogEvents?,
) {
    companion object {

        /**
         * Starting state with no rows, no message and no pending command.
         */
        val EMPTY = AddToShoppingListsUiState(
            items = listOf(),
            uiMessage = null,
            command = null,
        )
    }
}
