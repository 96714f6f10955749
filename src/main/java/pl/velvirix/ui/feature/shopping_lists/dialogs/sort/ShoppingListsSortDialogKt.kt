/*
 * Draws a drawer listing sort options for shopping lists and passes each click to a
 * caller-supplied callback. Rows come from the UI state's item list, and each row is drawn
 * according to its item type: header, subtitle, radio option or button. After the list, a pending
 * command in the state leads to navigating back or closing, and then clearCommand is invoked. A
 * preview shows the dialog filled with sample items and no command.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.sort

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

// Reacts to a pending command and clears it afterwards.
@Composable
private fun HandleCommand(
    command: ShoppingListsSortViewModel.UiState,
    onNavigateBack: () -> Unit,
    onClose: () -> Unit,
    clearCommand: () -> Unit
) {
    // Dismissed leads to onNavigateBack and Applied leads to onClose; any other command value
    // starts no callback.
    if (command == ShoppingListsSortViewModel.UiState.Dismissed) {
        onNavigateBack()
    } else if (command == ShoppingListsSortViewModel.UiState.Applied) {
        onClose()
    }
    // This runs on every branch, so a command that matches neither case is also cleared.
    clearCommand()
}

/**
 * The dialog holds no state of its own: the order of uiState.items sets the row order, and every
 * reaction goes through the callbacks.
 */
@Composable
fun ShoppingListsSortDialog(
    uiState: ShoppingListsSortUIState,
    onBackClick: () -> Unit,
    onRadioOptionClick: (RadioOptionItem) -> Unit,
    onShoppingListsMenuButtonClick: () -> Unit,
    onNavigateBack: () -> Unit,
    onClose: () -> Unit,
    clearCommand: () -> Unit
) {
    DrawerContent {
        LazyColumn(
            Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(bottom = 4.dp)
        ) {
            // No key is given, so rows are identified by their position in the list.
            items(uiState.items) {
                // An item that matches none of these types draws no row.
                when (it) {
                    is ShoppingListsMenuHeaderItem -> ShoppingListsMenuHeader(
                        it,
                        onBackClick,
                        {},
                        {}
                    )
                    is DrawerSubtitleItem -> DrawerSubtitle(it)
                    is RadioOptionItem -> RadioOption(item = it, onClick = { onRadioOptionClick(it) })
                    is ButtonItem -> Button(item = it, onClick = { onShoppingListsMenuButtonClick() })

                }
            }
        }
    }

    // A null command means no command is pending. The command is handled after the drawer
    // content is emitted.
    uiState.command?.let { command ->
        HandleCommand(command, onNavigateBack, onClose, clearCommand)
    }
}

/**
 * The sample checks only the oldest-first option, and its null command keeps HandleCommand from
 * running.
 */
@MethodMarkerSecondary
@Composable
private fun ShoppingListsSortDialogPreview() {
    // The six empty lambdas fill the callback parameters by position, in the order they are
    // declared.
    ShoppingListsSortDialog(
        ShoppingListsSortUIState(
            listOf(
                ShoppingListsMenuHeaderItem(
                    ResourceDeferrableString(R.string.label_shopping_lists_sort),
                    listOf(ShoppingListsMenuHeaderItem.Action.BACK)
                ),
                DrawerSubtitleItem(ResourceDeferrableString(R.string.label_sort_by)),
                RadioOptionItem(
                    ResourceDeferrableString(R.string.sort_option_from_newest),
                    checked = false
                ),
                RadioOptionItem(
                    ResourceDeferrableString(R.string.sort_option_from_oldest),
                    checked = true
                ),
                RadioOptionItem(
                    ResourceDeferrableString(R.string.sort_option_from_lowest_price),
                    checked = false
                ),
                RadioOptionItem(
                    ResourceDeferrableString(R.string.sort_option_from_highest_price),
                    checked = false
                ),
                RadioOptionItem(
                    ResourceDeferrableString(R.string.sort_option_alphabetically),
                    checked = false
                ),
                ButtonItem(ResourceDeferrableString(R.string.button_save_text))
            ),
            null
        ),
        {}, {},
        {}, {}, {}, {}
    )
}
