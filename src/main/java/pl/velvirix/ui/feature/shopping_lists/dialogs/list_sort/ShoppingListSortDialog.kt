/*
 * Renders the shopping list sort drawer from a UI state that holds a list of row items and an
 * optional command. ShoppingListSortDialog draws each item inside DrawerContent and forwards back,
 * radio and button clicks to the caller's callbacks. When a command is present, HandleCommand
 * either closes the dialog with a result carrying the selected sort option or just navigates back,
 * then asks the caller to clear the command. The preview feeds fixed sample rows and no-op
 * callbacks.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.list_sort

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.Button
import pl.velvirix.lib_composables.ButtonItem
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.delegate.DrawerSubtitle
import pl.velvirix.lib_ui_common.delegate.DrawerSubtitleItem
import pl.velvirix.lib_ui_common.delegate.RadioOption
import pl.velvirix.lib_ui_common.delegate.RadioOptionItem
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListsMenuHeader
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListsMenuHeaderItem

// Runs the pending command and then clears it.
@Composable
private fun HandleCommand(
    sortResult: ShoppingListSortViewModel.SortResult,
    onCloseWithResult: (String, Any) -> Unit,
    onNavigateBack: () -> Unit,
    clearCommand: () -> Unit,
) {
    // FinishWithSortingUpdatedResult closes with the key "shoppingListSortingUpdated" and its
    // selectedSortOption as the value, so whoever reads the result has to look under that exact
    // string.
    when (sortResult) {
        is ShoppingListSortViewModel.SortResult.FinishWithSortingUpdatedResult ->
            onCloseWithResult("shoppingListSortingUpdated", sortResult.selectedSortOption)
        // DismissedResult is matched by equality rather than by type, and it leaves with no result
        // value at all.
        ShoppingListSortViewModel.SortResult.DismissedResult ->
            onNavigateBack()
    }
    // Clearing the command keeps it from running again: while command stays set, every
    // recomposition would call onCloseWithResult or onNavigateBack once more.
    clearCommand()
}

/**
 * Holds no state of its own: rows and command come only from uiState, and every event goes out
 * through a callback. Selection changes therefore show up only after the caller passes in a new
 * uiState. The header's settings and close actions are wired to empty lambdas, so only its back
 * action reaches the caller.
 */
@Composable
fun ShoppingListSortDialog(
    uiState: ShoppingListSortUIState,
    onShoppingListsHeaderBackActionClick: () -> Unit,
    onRadioOptionClick: (RadioOptionItem) -> Unit,
    onShoppingListsMenuButtonClick: (ButtonItem) -> Unit,
    onCloseWithResult: (String, Any) -> Unit,
    onNavigateBack: () -> Unit,
    clearCommand: () -> Unit,
) {
    // The list sits inside the shared drawer container, so this dialog's header, subtitle, options
    // and button are laid out by that wrapper.
    DrawerContent {
        // The column fills the drawer's width, and the 4 dp bottom padding keeps the last row,
        // such as the save button, off the drawer's edge.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(bottom = 4.dp)
        ) {
            // Rows are drawn in the order of uiState.items, and an item matching none of the
            // branches below draws nothing.
            items(
                items = uiState.items
            ) { item ->
                when (item) {
                    is ShoppingListsMenuHeaderItem -> ShoppingListsMenuHeader(
                        item = item,
                        onBackClick = onShoppingListsHeaderBackActionClick,
                        onSettingsClick = {},
                        onCloseClick = {}
                    )

                    is DrawerSubtitleItem -> DrawerSubtitle(item)
                    is RadioOptionItem -> RadioOption(item, { onRadioOptionClick(it) })
                    is ButtonItem ->
                        Button(item = item, onClick = { onShoppingListsMenuButtonClick(item) })
                }
            }
        }
    }

    // HandleCommand calls the navigation callbacks directly during composition rather than from an
    // effect. A null command skips it entirely, and a non-null one is handled on each composition
    // until clearCommand makes uiState.command null again.
    uiState.command?.let {
        HandleCommand(it, onCloseWithResult, onNavigateBack, clearCommand)
    }
}

/**
 * Shows the dialog with one header offering only the back action, a subtitle, four sort options
 * and a save button.
 */
@MethodMarkerSecondary
@Composable
private fun ShoppingListSortDialogPreview() {
    // With command null, the preview never runs HandleCommand, so no navigation callback
    // fires. The alphabetical ascending option is shown as selected.
    ShoppingListSortDialog(
        ShoppingListSortUIState(
            items = listOf(
                ShoppingListsMenuHeaderItem(
                    title = ResourceDeferrableString(R.string.label_shopping_lists_sort),
                    supportedActions = listOf(ShoppingListsMenuHeaderItem.Action.BACK)
                ),
                DrawerSubtitleItem(ResourceDeferrableString(R.string.label_sort_by)),
                RadioOptionItem(
                    text = ResourceDeferrableString(R.string.shopping_list_sort_by_price_ascending),
                    checked = false
                ),
                RadioOptionItem(
                    text = ResourceDeferrableString(R.string.shopping_list_sort_by_price_descending),
                    checked = false
                ),
                RadioOptionItem(
                    text = ResourceDeferrableString(R.string.shopping_list_sort_alphabetically_ascending),
                    checked = true
                ),
                RadioOptionItem(
                    text = ResourceDeferrableString(R.string.shopping_list_sort_alphabetically_descending),
                    checked = false
                ),
                ButtonItem(
                    text = ResourceDeferrableString(R.string.button_save_text),
                ),
            ),
            command = null
        ),
        onShoppingListsHeaderBackActionClick = {},
        onRadioOptionClick = {},
        onShoppingListsMenuButtonClick = {},
        onCloseWithResult = { _, _ -> },
        onNavigateBack = {},
        clearCommand = {}
    )
}
