/*
 * Holds the dialog's name field, its confirm and loading flags, and any pending command.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.list_duplicate

import androidx.compose.ui.text.input.TextFieldValue

data class ShoppingListDuplicateUIState(
    val listName: TextFieldValue,
    val isConfirmButtonEnabled: Boolean,
    val loading: Boolean,
    val command: ShoppingListDuplicateViewModel.UiState?
) {
    companion object {
        /**
         * Starting state: empty name, confirm disabled, not loading, and no pending command.
         */
        val DEFAULT = ShoppingListDuplicateUIState(TextFieldValue(), false, false, null)
    }
}
