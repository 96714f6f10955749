/*
 * Renders the dialog for duplicating or saving a shopping list under a new name, and acts on
 * one-shot commands carried in its UI state. ShoppingListDuplicateDialog passes the name,
 * confirm-enabled and loading flags to BaseShoppingListNameDialog. It picks the header and confirm
 * texts by whether the list's menu data says the user owns it. When the state holds a command,
 * HandleCommand either returns a result to the requesting screen or navigates back, and then calls
 * clearCommand.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.list_duplicate

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import pl.velvirix.R
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListMenuData
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListSortOption
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.ShoppingListDuplicateRequestingScreen
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.feature.shopping_lists.dialogs.BaseShoppingListNameDialog
import pl.velvirix.ui.util.toAnnotatedString

/**
 * Runs during composition whenever the state holds a command. It must reach clearCommand after
 * dispatching so a later recomposition does not act on the same command again.
 */
@Composable
private fun HandleCommand(
    command: ShoppingListDuplicateViewModel.UiState,
    requestingScreen: ShoppingListDuplicateRequestingScreen,
    onCloseWithResult: (requestKey: String, result: Any) -> Unit,
    onNavigateBack: () -> Unit,
    clearCommand: () -> Unit
) {
    // Only the close-and-duplicate and navigate-back states cause an action here; every other
    // state falls through to the no-op branch.
    when (command) {
        is ShoppingListDuplicateViewModel.UiState.CloseAndDuplicateShoppingList ->
            onCloseWithResult(
                // Result key the requesting screen listens on
                when (requestingScreen) {
                    ShoppingListDuplicateRequestingScreen.ShoppingLists -> "shoppingListsListDuplicate"
                    ShoppingListDuplicateRequestingScreen.ShoppingList -> "shoppingListListDuplicate"
                },
                ShoppingListDuplicateDialogFragment.Result(
                    command.listName,
                    command.parentListId,
                    command.isOwner
                )
            )

        // Back navigation sends no result, so the requesting screen receives nothing for this key.
        ShoppingListDuplicateViewModel.UiState.NavigateBack ->
            onNavigateBack()

        else -> Unit
    }
    // Called after every branch, including the no-op one, so an unhandled command is also cleared.
    clearCommand()
}

@Composable
fun ShoppingListDuplicateDialog(
    uiState: ShoppingListDuplicateUIState,
    shoppingListsMenuData: ShoppingListMenuData,
    requestingScreen: ShoppingListDuplicateRequestingScreen,
    onBack: () -> Unit,
    onListNameChange: (TextFieldValue) -> Unit,
    onListNameClearIconClick: () -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    onCloseWithResult: (requestKey: String, result: Any) -> Unit,
    onNavigateBack: () -> Unit,
    clearCommand: () -> Unit
) {
    // Ownership switches the wording. For example, isOwner = false shows label_save_list and
    // button_save_text instead of the duplicate texts.
    BaseShoppingListNameDialog(
        headerTitle = if (shoppingListsMenuData.isOwner) {
            resource(R.string.label_duplicate_list)
        } else {
            resource(R.string.label_save_list)
        },
        listName = uiState.listName,
        confirmButtonText = if (shoppingListsMenuData.isOwner) {
            resource(R.string.shopping_list_duplicate_confirm)
        } else {
            resource(R.string.button_save_text)
        },
        confirmEnabled = uiState.isConfirmButtonEnabled,
        loading = uiState.loading,
        onBack = onBack,
        onListNameChange = onListNameChange,
        onListNameClearIconClick = onListNameClearIconClick,
        onCancel = onCancel,
        onConfirm = onConfirm
    )

    // Only a non-null command reaches HandleCommand, so a null command leaves the dialog purely
    // visual.
    uiState.command?.let {
        HandleCommand(
            command = it,
            requestingScreen = requestingScreen,
            onCloseWithResult = onCloseWithResult,
            onNavigateBack = onNavigateBack,
            clearCommand = clearCommand
        )
    }
}

/**
 * The preview uses isOwner = true and command = null, so it shows the duplicate wording and
 * triggers no navigation.
 */
@MethodMarkerSecondary
@Composable
private fun ShoppingListDuplicateDialogPreview() {
    ShoppingListDuplicateDialog(
        uiState = ShoppingListDuplicateUIState(
            listName = "List Name".toAnnotatedString(),
            isConfirmButtonEnabled = true,
            loading = false,
            command = null
        ),
        shoppingListsMenuData = ShoppingListMenuData(
            shoppingListId = "0",
            shoppingListItems = emptyList(),
            shoppingListName = "List Name",
            shoppingListSortOption = ShoppingListSortOption.AlphabeticallyDesc,
            shoppingListWebUrl = "",
            isOwner = true
        ),
        requestingScreen = ShoppingListDuplicateRequestingScreen.ShoppingLists,
        onBack = {},
        onListNameChange = {},
        onListNameClearIconClick = {},
        onCancel = {},
        onConfirm = {},
        onCloseWithResult = { _, _ -> },
        onNavigateBack = {},
        clearCommand = {}
    )
}
