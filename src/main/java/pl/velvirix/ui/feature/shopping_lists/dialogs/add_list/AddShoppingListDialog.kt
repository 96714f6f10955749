/*
 * Shows the add-list dialog by passing the UI state and callbacks to the shared name dialog. It
 * also acts on a one-shot command carried in the state. When a command is present, HandleCommand
 * either closes with a result keyed by the screen that asked for the list, or navigates back. It
 * then calls clearCommand, so each command is handled once rather than again on a later
 * recomposition.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.add_list

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import pl.velvirix.R
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddShoppingListRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListFragmentResult
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.feature.shopping_lists.dialogs.BaseShoppingListNameDialog
import pl.velvirix.ui.util.toAnnotatedString

@Composable
fun AddShoppingListDialog(
    uiState: AddShoppingListUIState,
    requestingScreen: AddShoppingListRequestingScreen,
    onBack: () -> Unit,
    onListNameChange: (TextFieldValue) -> Unit,
    onListNameClearIconClick: () -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    onCloseWithResult: (requestKey: String, result: Any) -> Unit,
    onNavigateBack: () -> Unit,
    clearCommand: () -> Unit
) {
    // The confirm button's enabled state and the loading flag come straight from the UI state, so
    // this dialog applies no validation of its own.
    BaseShoppingListNameDialog(
        headerTitle = resource(R.string.label_add_new_list),
        listName = uiState.listName,
        confirmButtonText = resource(R.string.label_add_list),
        confirmEnabled = uiState.isConfirmButtonEnabled,
        loading = uiState.loading,
        onBack = { onBack() },
        onListNameChange = { onListNameChange(it) },
        onListNameClearIconClick = { onListNameClearIconClick() },
        onCancel = { onCancel() },
        onConfirm = { onConfirm() }
    )

    // The command is handled inside composition, not in an effect. It runs on every composition
    // while the state still holds it, which is why HandleCommand ends by clearing it.
    uiState.command?.let { command ->
        HandleCommand(
            command = command,
            requestingScreen = requestingScreen,
            listName = uiState.listName.text,
            productCounts = uiState.productCounts,
            onCloseWithResult = onCloseWithResult,
            onNavigateBack = onNavigateBack,
            clearCommand = clearCommand
        )
    }
}

/**
 * The preview uses a null command, so only the dialog is drawn and HandleCommand never runs.
 */
@MethodMarkerSecondary
@Composable
private fun AddShoppingListDialogPreview() {
    AddShoppingListDialog(
        uiState = AddShoppingListUIState(
            listName = TextFieldValue("List Name"),
            isConfirmButtonEnabled = true,
            loading = false,
            productCounts = emptyMap(),
            command = null
        ),
        requestingScreen = AddShoppingListRequestingScreen.ShoppingLists,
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

/**
 * Turns a command into a navigation callback. For CloseAndAddList it sends the result under the
 * requesting screen's key, and for NavigateBack it sends none.
 */
@Composable
private fun HandleCommand(
    command: AddShoppingListViewModel.Event,
    requestingScreen: AddShoppingListRequestingScreen,
    listName: String,
    productCounts: Map<String, Int>,
    onCloseWithResult: (requestKey: String, result: Any) -> Unit,
    onNavigateBack: () -> Unit,
    clearCommand: () -> Unit
) {
    when (command) {
        // The result key depends on the screen that asked for the new list
        is AddShoppingListViewModel.Event.CloseAndAddList -> when (requestingScreen) {
            is AddShoppingListRequestingScreen.Product -> "addListFragmentProductResult"
            is AddShoppingListRequestingScreen.Products -> "addListFragmentProductsResult"
            is AddShoppingListRequestingScreen.Comparator -> "addListFragmentComparatorResult"
            is AddShoppingListRequestingScreen.EvdaLia -> "addListFragmentEvdaLiaResult"
            // These two are matched by equality rather than `is`, and both map to the same key.
            // Either one returns its result under the shopping-lists key.
            AddShoppingListRequestingScreen.ShoppingLists, AddShoppingListRequestingScreen.ShoppingListsMenu -> "addListFragmentShoppingListsResult"
            is AddShoppingListRequestingScreen.ShoppingList -> "addListFragmentShoppingListResult"
        }.let { resultKey ->
            onCloseWithResult(resultKey, ShoppingListFragmentResult(productCounts, listName))
        }

        AddShoppingListViewModel.Event.NavigateBack -> onNavigateBack()
    }

    // Runs after both branches, so the consumed command is removed from state however it was
    // handled.
    clearCommand()
}
