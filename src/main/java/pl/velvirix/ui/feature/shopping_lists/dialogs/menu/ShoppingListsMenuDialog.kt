/*
 * Shows a shopping-lists menu as drawer content and turns a pending command from the UI state into
 * navigation. ShoppingListsMenuDialog draws the menu entries and, whenever uiState.command is
 * non-null, passes it to HandleCommand, which runs during composition. Item clicks go out through
 * onNavigationItemClick, and routes go out through onNavigateTo, followed by clearCommand. The
 * preview builds a static state with four entries and empty callbacks.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.menu

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.delegate.Navigation
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
internal fun ShoppingListsMenuDialog(
    uiState: ShoppingListsMenuUIState,
    onNavigationItemClick: (NavigationItem) -> Unit,
    onNavigateTo: (ShoppingListsDialogRoutes) -> Unit,
    clearCommand: () -> Unit
) {
    DrawerContent {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(bottom = 16.dp)
        ) {
            // Only entries that are NavigationItem are drawn; any other item type in uiState.items
            // produces an empty slot in the list.
            items(items = uiState.items) {
                if(it is NavigationItem) Navigation(
                    item = it,
                    onClick = { item -> onNavigationItemClick(item) }
                )
            }
        }
    }

    // A null command adds nothing. A non-null one is handled again on every composition in which
    // it is still present in the state.
    uiState.command?.let {
        HandleCommand(
            command = it,
            onNavigateTo = onNavigateTo,
            clearCommand = clearCommand
        )
    }
}

@Composable
private fun HandleCommand(
    command: ShoppingListsMenuViewModel.MenuCommand,
    onNavigateTo: (ShoppingListsDialogRoutes) -> Unit,
    clearCommand: () -> Unit
) {
    // Only NavigateTo produces a navigation call; every other command type is ignored apart from
    // the clear below.
    if (command is ShoppingListsMenuViewModel.MenuCommand.NavigateTo) {
        onNavigateTo(command.route)
    }

    // Called after onNavigateTo, so the route is delivered before the caller is asked to clear the
    // command.
    clearCommand()
}

@Composable
@MethodMarkerSecondary
private fun ShoppingListsMenuDialogPreview() {
    // The callbacks do nothing and the last two state arguments are null; the third entry shows a
    // literal bottom text instead of a string resource.
    ShoppingListsMenuDialog(
        uiState = ShoppingListsMenuUIState(
            items = listOf(
                NavigationItem(
                    text = ResourceDeferrableString(R.string.label_add_new_list),
                    imageResource = ImageSource.Resource(res = R.drawable.ic_plus_24),
                    showNavigationArrow = false
                ),
                NavigationItem(
                    text = ResourceDeferrableString(R.string.label_shopping_lists_sort),
                    imageResource = ImageSource.Resource(res = R.drawable.ic_sort_24),
                    showNavigationArrow = false
                ),
                NavigationItem(
                    text = ResourceDeferrableString(R.string.shopping_lists_menu_option_settings),
                    bottomText = "Alfabetycznie".toDeferrableString(),
                    imageResource = ImageSource.Resource(res = R.drawable.ic_settings_24),
                    showNavigationArrow = false
                ),
                NavigationItem(
                    text = ResourceDeferrableString(R.string.label_shopping_lists_how_to_use),
                    imageResource = ImageSource.Resource(res = R.drawable.ic_info_circle_24),
                    showNavigationArrow = false
                )
            ),
            null,
            null
        ),
        onNavigationItemClick = {},
        onNavigateTo = {},
        clearCommand = {}
    )
}
