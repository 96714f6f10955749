/*
 * Holds everything the rename dialog draws, plus an optional one-time command that the dialog runs
 * and then clears.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.list_rename

import androidx.compose.ui.text.input.TextFieldValue

data class ShoppingListRenameUIState(
    val listName: TextFieldValue,
    val isConfirmButtonEnabled: Boolean,
    val loading: Boolean,
    val command: ShoppingListRenameViewModel.Action?
) {

    companion object {

        /**
         * Starting state: empty name, confirm disabled, not loading and no command.
         */
        val empty = ShoppingListRenameUIState(
            listName = TextFieldValue(),
            isConfirmButtonEnabled = false,
            loading = false,
            command = null
        )
    }
}
