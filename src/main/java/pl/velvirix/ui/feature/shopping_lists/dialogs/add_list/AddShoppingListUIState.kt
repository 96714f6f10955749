/*
 * Holds the add-list dialog's state, including an optional command that the dialog consumes and
 * then clears.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.add_list

import androidx.compose.ui.text.input.TextFieldValue

data class AddShoppingListUIState(
    val listName: TextFieldValue,
    val isConfirmButtonEnabled: Boolean,
    val loading: Boolean,
    val productCounts: Map<String, Int>,
    val command: AddShoppingListViewModel.Event?
) {
    companion object {
        /**
         * The starting state has a blank name, a disabled confirm button, no product counts and no
         * pending command.
         */
        val Empty = AddShoppingListUIState(
            listName = TextFieldValue(),
            isConfirmButtonEnabled = false,
            loading = false,
            productCounts = emptyMap(),
            command = null
        )
    }
}
