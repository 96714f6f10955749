package pl.velvirix.ui.feature.shopping_lists.dialogs.list_rename

import c3.AddListResult

data class ShoppingListRenameUIState(
    val listName: AddListResult,
    val isConfirmButtonEnabled: Boolean,
    val loading: Boolean,
    val command: ShoppingListRenameViewModel.Action?
) {

    companion object {

        /**
         * The initial state keeps confirm disabled and holds no pending command, so nothing can be
         * saved or dispatched yet.
         */
        val empty = ShoppingListRenameUIState(
            listName = AddListResult(),
            isConfirmButtonEnabled = false,
            loading = false,
            command = null
        )
    }
}
