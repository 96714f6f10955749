/*
 * Shows a drawer with one checkbox row per shopping list and carries out the one-shot command held
 * in the UI state. Row clicks go straight to onShoppingListCheckboxClick with the clicked item.
 * When the state holds a command, HandleCommand either closes the dialog with a result keyed by
 * the requesting screen or moves to another route, and then calls clearCommand. Every effect
 * leaves through the callbacks, so the composable keeps no state of its own.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.add_to_lists

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddToShoppingListsRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListsFragmentResult
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListsCheckbox
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListsCheckboxItem

@Composable
fun AddToShoppingListsDialog(
    uiState: AddToShoppingListsUiState,
    requestingScreen: AddToShoppingListsRequestingScreen,
    onShoppingListCheckboxClick: (ShoppingListsCheckboxItem) -> Unit,
    onCloseWithResult: (String, ShoppingListsFragmentResult) -> Unit,
    onNavigateTo: (ShoppingListsDialogRoutes) -> Unit,
    clearCommand: () -> Unit,
) {
    DrawerContent {
        LazyColumn(
            modifier = Modifier.fillMaxHeight(),
            contentPadding = PaddingValues(bottom = 8.dp)
        ) {
            // No key argument is given, so rows are tracked by their position in uiState.items and
            // not by shopping list id.
            items(items = uiState.items) { item ->
                ShoppingListsCheckbox(
                    item,
                    { onShoppingListCheckboxClick(it) }
                )
            }
        }
    }

    // A null command means nothing is pending; a command is handled in the same composition that
    // shows the list.
    uiState.command?.let { command ->
        HandleCommand(
            command = command,
            requestingScreen = requestingScreen,
            onCloseWithResult = onCloseWithResult,
            onNavigateTo = onNavigateTo,
            clearCommand = clearCommand,
        )
    }
}

// Executes a pending command once and then clears it.
@Composable
private fun HandleCommand(
    command: AddToShoppingListsViewModel.AddToShoppingListsDialogEvents,
    requestingScreen: AddToShoppingListsRequestingScreen,
    onCloseWithResult: (String, ShoppingListsFragmentResult) -> Unit,
    onNavigateTo: (ShoppingListsDialogRoutes) -> Unit,
    clearCommand: () -> Unit,
) {
    when (command) {
        is AddToShoppingListsViewModel.AddToShoppingListsDialogEvents.NavigateBack -> {
            // The when is an expression with no else branch, so the compiler requires a key for
            // every requesting screen type it lists. A Products request, for example, is answered
            // under "addToShoppingListFragmentProductsResult".
            val resultKey = when (requestingScreen) {
                is AddToShoppingListsRequestingScreen.Product -> "addToShoppingListFragmentProductResult"
                is AddToShoppingListsRequestingScreen.Products -> "addToShoppingListFragmentProductsResult"
                is AddToShoppingListsRequestingScreen.ShoppingList -> "addToShoppingListFragmentShoppingListResult"
                is AddToShoppingListsRequestingScreen.Comparator -> "addToShoppingListFragmentComparatorResult"
                is AddToShoppingListsRequestingScreen.EvdaLia -> "addToShoppingListFragmentEvdaLiaResult"
            }

            // The result sent back holds the requesting screen and whether any list was modified,
            // under the key chosen above.
            onCloseWithResult(
                resultKey,
                ShoppingListsFragmentResult(
                    requestingScreen = requestingScreen,
                    listsModified = command.listsModified,
                ),
            )
        }

        is AddToShoppingListsViewModel.AddToShoppingListsDialogEvents.NavigateTo -> {
            // This branch only forwards the route; no result is sent and the dialog is not closed
            // here.
            onNavigateTo(command.route)
        }
    }

    // This runs after either branch so the command can be dropped from the state; while it stays
    // set, each recomposition would run the same callback again.
    clearCommand()
}

/**
 * The preview uses a ShoppingList requesting screen with an empty itemsIdsMap, and every callback
 * does nothing, so no command is ever handled.
 */
@MethodMarkerSecondary
@Composable
private fun AddToShoppingListsDialogPreview() {
    // Both sample lists are idle, one checked and one not, so the preview shows both checkbox
    // states.
    AddToShoppingListsDialog(
        uiState = AddToShoppingListsUiState(
            items = listOf(
                ShoppingListsCheckboxItem(
                    shoppingListId = "0",
                    shoppingListName = "Lista A",
                    isLoading = false,
                    isChecked = true
                ),
                ShoppingListsCheckboxItem(
                    shoppingListId = "1",
                    shoppingListName = "Lista B",
                    isLoading = false,
                    isChecked = false
                )
            ),
            uiMessage = null,
            command = null
        ),
        requestingScreen = AddToShoppingListsRequestingScreen.ShoppingList(
            shoppingListId = "0",
            itemsIdsMap = mapOf()
        ),
        onShoppingListCheckboxClick = {},
        onCloseWithResult = { _, _ -> },
        onNavigateTo = { /* NOOP */ },
        clearCommand = { /* NOOP */ },
    )
}
