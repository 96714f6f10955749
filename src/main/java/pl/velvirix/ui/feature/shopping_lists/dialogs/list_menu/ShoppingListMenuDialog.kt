/*
 * Renders a shopping-list menu inside a drawer as a lazy list of header and navigation rows, with
 * at most one divider. It also turns a one-shot command from the UI state into a single action:
 * closing with a result, navigating, showing the login dialog, showing a local delete
 * confirmation, or launching a share chooser. Whether the delete confirmation is visible is held
 * in remembered local state, which the command handler sets and cancel clears. HandleCommand runs
 * during composition whenever uiState.command is non-null and then calls clearCommand, so the
 * caller must actually null the command in state. Otherwise the same command is handled again on
 * the next recomposition.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.list_menu

import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.delegate.Navigation
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListMenuData
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListSortOption
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListsMenuHeader
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListsMenuHeaderItem
import pl.velvirix.ui.XDDivider
import pl.velvirix.R

/**
 * Item clicks go straight out through onNavigationItemClick, and their outcomes come back in as
 * uiState.command, which this composable dispatches.
 */
@Composable
internal fun ShoppingListMenuDialog(
    uiState: ShoppingListMenuUIState,
    shoppingListMenuData: ShoppingListMenuData,
    onNavigationItemClick: (NavigationItem) -> Unit,
    onConfirmDeleteShoppingList: () -> Unit,
    onCloseWithResult: (String, Any) -> Unit,
    onNavigateTo: (ShoppingListsDialogRoutes) -> Unit,
    clearCommand: () -> Unit,
    onShowLoginDialog: () -> Unit
) {
    // This flag is remembered here rather than carried in uiState, so it survives recomposition
    // but is lost if the composable leaves composition. Only the ShowDeleteShoppingListDialog
    // command sets it to true, and only cancel or dismiss resets it. Confirming leaves it true, so
    // the dialog stays up until the caller reacts.
    var shouldShowDeleteDialog by remember { mutableStateOf(false) }

    DrawerContent {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(bottom = 16.dp)
        ) {
            // Items that are neither a header nor a NavigationItem render nothing, but the
            // divider check still applies to their index.
            itemsIndexed(uiState.items) { index, item ->
                when (item) {
                    is ShoppingListsMenuHeaderItem -> {
                        // The header receives three empty lambdas, so none of its callbacks has
                        // any effect in this menu.
                        ShoppingListsMenuHeader(
                            item,
                            { },
                            { },
                            { }
                        )
                    }
                    is NavigationItem -> {
                        // The clicked item is passed on unchanged, and deciding what it means is
                        // left to the caller.
                        Navigation(item, {
                            onNavigationItemClick(it)
                        })
                    }
                }

                // A divider follows the item at the configured position
                uiState.dividerPosition?.let {
                    // Only one divider is drawn, after the item at index dividerPosition, and null
                    // means none. In the preview, 2 puts it below the sort item (header 0,
                    // select-multiple 1, sort 2).
                    if (index == it) {
                        XDDivider()
                    }
                }
            }
        }

        // The confirmation is composed inside the drawer content, after the list, while the flag
        // is true.
        if (shouldShowDeleteDialog){
            DeleteListDialog(
                menuData = shoppingListMenuData,
                onConfirm = { onConfirmDeleteShoppingList() },
                onCancel = { shouldShowDeleteDialog = false }
            )
        }
    }

    // This block is evaluated on every composition in which a command is present. The side effects
    // therefore run directly in composition rather than inside an effect.
    uiState.command?.let { command ->
        HandleCommand(
            command = command,
            onShowDeleteDialog = { shouldShowDeleteDialog = true },
            onShowLoginDialog = onShowLoginDialog,
            onCloseWithResult = onCloseWithResult,
            onNavigateTo = onNavigateTo,
            clearCommand = clearCommand
        )
    }
}

/**
 * Each NavigationEvent subtype leads to exactly one callback or to the share intent, and
 * clearCommand follows in every case.
 */
@Composable
private fun HandleCommand(
    command: ShoppingListMenuViewModel.NavigationEvent,
    onShowDeleteDialog: () -> Unit,
    onShowLoginDialog: () -> Unit,
    onCloseWithResult: (String, Any) -> Unit,
    onNavigateTo: (ShoppingListsDialogRoutes) -> Unit,
    clearCommand: () -> Unit
) {
    // The context has to be read during composition even though only the share branch uses it.
    val context = LocalContext.current

    when (command) {
        is ShoppingListMenuViewModel.NavigationEvent.FinishWithSelectMultipleResult -> {
            // The result key is a plain string paired with true, so the receiver must look up
            // exactly "dialogSelectMultiple".
            onCloseWithResult("dialogSelectMultiple", true)
        }

        is ShoppingListMenuViewModel.NavigationEvent.ShowDeleteShoppingListDialog -> {
            onShowDeleteDialog()
        }

        is ShoppingListMenuViewModel.NavigationEvent.ShowLoginDialog -> {
            onShowLoginDialog()
        }

        is ShoppingListMenuViewModel.NavigationEvent.NavigateTo -> {
            onNavigateTo(command.route)
        }

        is ShoppingListMenuViewModel.NavigationEvent.CloseAndRemoveShoppingList -> {
            // Removal is reported the same way under "dialogShoppingListRemove". The delete
            // confirmation's own onConfirm goes through onConfirmDeleteShoppingList instead.
            onCloseWithResult("dialogShoppingListRemove", true)
        }

        is ShoppingListMenuViewModel.NavigationEvent.OpenShareChooser -> {
            // The resolved subject serves both as EXTRA_SUBJECT and as the chooser's title.
            val shareDialogTitle = command.shareIntentSubject.resolve(context)
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareDialogTitle)
            shareIntent.putExtra(Intent.EXTRA_TEXT, command.shareIntentText)

            val chooserIntent = Intent.createChooser(shareIntent, shareDialogTitle)
            // The check runs on the plain send intent, not on the chooser. If no app accepts
            // text/plain sends, nothing is launched and no message is shown.
            if (shareIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(chooserIntent)
            }
        }
    }

    // This runs even when the share intent could not be resolved, so a failed share is not
    // retried.
    clearCommand()
}

@MethodMarkerSecondary
@Composable
private fun DeleteListDialogPreview() {
    // Preview data with an empty item list and an empty web URL, enough to render the title with a
    // list name.
    DeleteListDialog(
        menuData = ShoppingListMenuData(
            shoppingListId = "0",
            shoppingListItems = emptyList(),
            shoppingListName = "List name",
            shoppingListSortOption = ShoppingListSortOption.AlphabeticallyDesc,
            shoppingListWebUrl = "",
            isOwner = true
        ),
        onConfirm = { },
        onCancel = { }
    )
}

@Composable
private fun DeleteListDialog(
    menuData: ShoppingListMenuData,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // Dismissing by tapping outside or pressing back runs onCancel, so it acts exactly like the
    // cancel button. The list name is placed into the title through the string resource's format
    // argument.
    Dialog(
        DialogData(
            title = stringResource(R.string.delete_list_warning_title, menuData.shoppingListName),
            message = stringResource(R.string.delete_list_warning),
            primaryButtonData = DialogData.ButtonData(
                onClick = onConfirm,
                text = stringResource(R.string.label_delete)
            ),
            secondaryButtonData = DialogData.ButtonData(
                onClick = onCancel,
                text = stringResource(R.string.cancel)
            ),
            onDismiss = onCancel,
            testTag = "dialog"
        )
    )
}

@MethodMarkerSecondary
@Composable
private fun ShoppingListMenuDialogPreview() {
    // The header uses a literal title with loading off, so it renders in its settled state.
    val headerItem = ShoppingListsMenuHeaderItem(
        title = "Title".toDeferrableString(),
        loading = false
    )

    val selectMultipleMenuItem = NavigationItem(
        text = ResourceDeferrableString(R.string.label_select_multiple_products),
        imageResource = ImageSource.Resource(R.drawable.ic_select_more_24),
        showNavigationArrow = false
    )

    // The secondary text shows what a current sort label looks like beside the option.
    val sortMenuItem = NavigationItem(
        text = ResourceDeferrableString(R.string.label_shopping_lists_sort),
        secondaryText = "Alfabetycznie".toDeferrableString(),
        imageResource = ImageSource.Resource(R.drawable.ic_sort_24),
        showNavigationArrow = false
    )

    val editMenuItem = NavigationItem(
        text = ResourceDeferrableString(R.string.label_change_list_name),
        imageResource = ImageSource.Resource(R.drawable.ic_pencil_24),
        showNavigationArrow = false
    )

    val duplicateMenuItem = NavigationItem(
        text = ResourceDeferrableString(R.string.label_duplicate_list),
        imageResource = ImageSource.Resource(R.drawable.ic_copy_24),
        showNavigationArrow = false
    )

    val shareMenuItem = NavigationItem(
        text = ResourceDeferrableString(R.string.label_share_list),
        imageResource = ImageSource.Resource(R.drawable.ic_share_24),
        showNavigationArrow = false
    )

    val deleteMenuItem = NavigationItem(
        text = ResourceDeferrableString(R.string.label_delete),
        imageResource = ImageSource.Resource(R.drawable.ic_bin_24),
        showNavigationArrow = false
    )

    // With command = null, HandleCommand is never reached, so the preview shows only the list,
    // with its divider placed by dividerPosition.
    ShoppingListMenuDialog(
        uiState = ShoppingListMenuUIState(
            items = listOf(
                headerItem,
                selectMultipleMenuItem,
                sortMenuItem,
                editMenuItem,
                duplicateMenuItem,
                shareMenuItem,
                deleteMenuItem
            ),
            dividerPosition = 2,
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
        onNavigationItemClick = { },
        onConfirmDeleteShoppingList = { },
        onCloseWithResult = { _, _ -> },
        onNavigateTo = { },
        clearCommand = { },
        onShowLoginDialog = { }
    )
}
