/*
 * Shows the rename dialog by passing state and user callbacks to BaseShoppingListNameDialog, then
 * turns a pending one-time command from the UI state into navigation. User input goes out through
 * the callbacks, and the caller is expected to send back a new uiState. When that state carries a
 * command, HandleCommand either closes the dialog with a Result or navigates back, and then calls
 * clearCommand so the command is consumed. The preview composes the dialog with a state that has
 * no command.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.list_rename

import androidx.compose.runtime.Composable

import androidx.compose.ui.text.input.TextFieldValue

import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListMenuData
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListSortOption
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.ShoppingListRenameRequestingScreen
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.feature.shopping_lists.dialogs.BaseShoppingListNameDialog
import pl.velvirix.ui.util.toAnnotatedString

@Composable
fun ShoppingListRenameDialog(
    uiState: ShoppingListRenameUIState,
    shoppingListMenuData: ShoppingListMenuData,
    requestingScreen: ShoppingListRenameRequestingScreen,
    onBack: () -> Unit,
    onListNameChange: (newValue: TextFieldValue) -> Unit,
    onListNameClearIconClick: () -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    onCloseWithResult: (key: String, result: Any) -> Unit,
    onNavigateBack: () -> Unit,
    clearCommand: () -> Unit
) {
    // The header and button text come from string resources, while the name, enabled flag and
    // loading flag are read straight from uiState on each recomposition.
    BaseShoppingListNameDialog(
        headerTitle = resource(pl.velvirix.R.string.label_change_list_name),
        listName = uiState.listName,
        confirmButtonText = resource(pl.velvirix.R.string.button_save_text),
        confirmEnabled = uiState.isConfirmButtonEnabled,
        loading = uiState.loading,
        onBack = onBack,
        onListNameChange = { newValue ->
            onListNameChange(newValue)
        },
        onListNameClearIconClick = onListNameClearIconClick,
        onCancel = onCancel,
        onConfirm = onConfirm
    )

    // This runs during composition whenever a command is present, so the state must drop the
    // command after clearCommand. Otherwise the next recomposition would dispatch it again.
    uiState.command?.let { command ->
        HandleCommand(
            menuData = shoppingListMenuData,
            requestingScreen = requestingScreen,
            command = command,
            onCloseWithResult = onCloseWithResult,
            onNavigateBack = onNavigateBack,
            clearCommand = clearCommand
        )
    }
}

/**
 * Translates a view-model Action into exactly one navigation callback and then asks for the
 * command to be cleared.
 */
@Composable
private fun HandleCommand(
    menuData: ShoppingListMenuData,
    requestingScreen: ShoppingListRenameRequestingScreen,
    command: ShoppingListRenameViewModel.Action,
    onCloseWithResult: (key: String, result: Any) -> Unit,
    onNavigateBack: () -> Unit,
    clearCommand: () -> Unit
) {
    // The when covers both Action cases. The result pairs the menu data supplied by the caller
    // with the new name carried by the command.
    when (command) {
        is ShoppingListRenameViewModel.Action.CloseAndRenameShoppingList ->
            onCloseWithResult(
                // The result key depends on which screen requested the rename
                when (requestingScreen) {
                    // The two keys differ only by the "s" after "shoppingList", so a listener must
                    // use the exact key for its screen. For example, the ShoppingLists screen
                    // receives its result under "shoppingListsListRenameResultKey".
                    ShoppingListRenameRequestingScreen.ShoppingLists -> "shoppingListsListRenameResultKey"
                    ShoppingListRenameRequestingScreen.ShoppingList -> "shoppingListListRenameResultKey"
                },
                ShoppingListRenameDialogFragment.Result(
                    shoppingListMenuData = menuData,
                    updatedShoppingListName = command.updatedShoppingListName
                )
            )

        // Going back sends no result, so the requesting screen gets nothing under either key.
        ShoppingListRenameViewModel.Action.NavigateBack -> onNavigateBack()
    }

    // This is called after either branch, which keeps the command from firing more than once for a
    // single state.
    clearCommand()
}

@MethodMarkerSecondary
@Composable
private fun ShoppingListRenameDialogPreview() {
    ShoppingListRenameDialog(
        uiState = ShoppingListRenameUIState(
            listName = "List Name".toAnnotatedString(),
            isConfirmButtonEnabled = true,
            loading = false,
            command = null
        ),
        shoppingListMenuData = ShoppingListMenuData(
            shoppingListId = "0",
            shoppingListItems = emptyList(),
            shoppingListName = "List Name",
            shoppingListSortOption = ShoppingListSortOption.AlphabeticallyDesc,
            shoppingListWebUrl = "",
            isOwner = true
        ),
        requestingScreen = ShoppingListRenameRequestingScreen.ShoppingLists,
        onBack = {},
        onListNameChange = { },
        onListNameClearIconClick = {},
        onCancel = {},
        onConfirm = {},
        onCloseWithResult = { _, _ -> },
        onNavigateBack = {},
        clearCommand = {}
    )
}
