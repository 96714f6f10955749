/*
 * Renders a shopping-list options drawer from a UI state whose item list mixes a header,
 * subtitles, radio options and a button, choosing the composable for each entry by its type. User
 * actions go out through the callbacks passed in, and this screen holds no state of its own. When
 * the state carries a navigation command, it is turned into a keyed close-with-result call. The
 * command is then cleared through the given callback.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.options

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
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.delegate.DrawerSubtitle
import pl.velvirix.lib_ui_common.delegate.DrawerSubtitleItem
import pl.velvirix.lib_ui_common.delegate.RadioOption
import pl.velvirix.lib_ui_common.delegate.RadioOptionItem
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListsMenuHeader
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListsMenuHeaderItem

@Composable
fun ShoppingListsOptionsDialog(
    uiState: ShoppingListsOptionsUIState,
    onBackClick: () -> Unit,
    onRadioOptionClick: (RadioOptionItem) -> Unit,
    onShoppingListsMenuButtonClick: () -> Unit,
    onCloseWithResult: (key: String, result: Any) -> Unit,
    clearCommand: () -> Unit,
) {
    DrawerContent {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(bottom = 4.dp),
        ) {
            // Entries that match none of the four branches below draw nothing, because this when
            // has no else branch.
            items(uiState.items) { item ->
                when (item) {
                    is ShoppingListsMenuHeaderItem -> {
                        // Only the back action is wired here; the settings and close callbacks are
                        // empty lambdas, so those actions do nothing on this screen.
                        ShoppingListsMenuHeader(
                            item = item,
                            onBackClick = onBackClick,
                            onSettingsClick = {},
                            onCloseClick = {},
                        )
                    }
                    is DrawerSubtitleItem -> DrawerSubtitle(item)
                    is RadioOptionItem -> {
                        // The clicked item itself is passed up, so the caller can tell which
                        // option was chosen.
                        RadioOption(item, { onRadioOptionClick(it) })
                    }
                    is ButtonItem -> {
                        // The button's click is forwarded without the item, so every ButtonItem in
                        // the list fires the same callback.
                        Button(item, { onShoppingListsMenuButtonClick() })
                    }
                }
            }
        }
    }

    // With a null command nothing is handled, and the dialog only draws.
    uiState.command?.also {
        HandleCommand(it, onCloseWithResult, clearCommand)
    }
}

@MethodMarkerSecondary
@Composable
private fun ShoppingListsOptionsDialogPreview() {
    // The sample shows the first radio option checked and the second unchecked; the two trailing
    // nulls fill the remaining constructor arguments.
    ShoppingListsOptionsDialog(
        uiState = ShoppingListsOptionsUIState(
            items = listOf(
                ShoppingListsMenuHeaderItem(
                    title = resource(R.string.label_shopping_lists_options),
                    supportedActions = listOf(ShoppingListsMenuHeaderItem.Action.BACK),
                ),
                DrawerSubtitleItem(resource(R.string.label_shopping_lists_item_saving)),
                RadioOptionItem(
                    text = ResourceDeferrableString(R.string.settings_option_ask_which_list),
                    checked = true,
                ),
                RadioOptionItem(
                    text = ResourceDeferrableString(R.string.settings_option_save_to_last_list),
                    checked = false,
                ),
                ButtonItem(resource(R.string.button_save_text)),
            ),
            null,
            null,
        ),
        onBackClick = {},
        onRadioOptionClick = {},
        onShoppingListsMenuButtonClick = {},
        onCloseWithResult = { _, _ -> },
        clearCommand = {},
    )
}

// Passes the command's result to the caller, then clears the command.
@Composable
private fun HandleCommand(
    command: ShoppingListsOptionsViewModel.NavigationEvent,
    onCloseWithResult: ((key: String, result: Any) -> Unit),
    clearCommand: () -> Unit,
) {
    when (command) {
        is ShoppingListsOptionsViewModel.NavigationEvent.NavigateBackWithResult -> {
            // A caller reading this result must use the same fixed key string.
            onCloseWithResult(
                "shoppingListsOptionsUpdatedResultKey",
                command.optionsUpdated,
            )
        }
    }
    // Clearing matters because, while the command stays set, every recomposition would call
    // onCloseWithResult again.
    clearCommand()
}
