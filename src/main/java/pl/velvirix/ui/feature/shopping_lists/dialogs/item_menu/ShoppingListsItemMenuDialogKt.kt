/*
 * Shows a drawer menu for one shopping list and carries out the one-shot commands placed in its UI
 * state. Row taps leave through onNavigationItemClick. A command in uiState goes to HandleCommand,
 * which then raises the local delete-confirmation flag, opens the system share chooser, reports a
 * deletion through onCloseWithResult, or asks to navigate to a route. clearCommand runs straight
 * after each command is handled in the same composition. The confirmation dialog is drawn inside
 * the same drawer while the flag is set.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.item_menu

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.delegate.Navigation
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListData
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListsMenuHeaderItem
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListsMenuHeader
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.Dialog

/**
 * deleteDialogVisible lives only in this composable's remembered state, not in uiState, so it is
 * lost if this composable leaves the composition.
 */
@Composable
fun ShoppingListsItemMenuDialog(
    uiState: ShoppingListsItemMenuUIState,
    shoppingListData: ShoppingListData,
    onNavigationItemClick: (item: NavigationItem) -> Unit,
    onDeleteListClick: () -> Unit,
    onCloseWithResult: (method: String, shoppingListId: String) -> Unit,
    onNavigateTo: (item: ShoppingListsDialogRoutes) -> Unit,
    clearCommand: () -> Unit
) {
    // Whether the delete confirmation dialog is shown
    var deleteDialogVisible by remember { mutableStateOf(false) }

    DrawerContent {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(bottom = 16.dp)
        ) {
            // Rows appear in the order of uiState.items, and any item that is neither a header nor
            // a NavigationItem produces no row.
            items(uiState.items) { item ->
                when (item) {
                    is ShoppingListsMenuHeaderItem -> {
                        // The header's back, settings and close handlers are no-op lambdas in this
                        // menu.
                        ShoppingListsMenuHeader(
                            item = item,
                            onBackClick = {},
                            onSettingsClick = {},
                            onCloseClick = {}
                        )
                    }
                    is NavigationItem -> {
                        // The clicked item is passed on unchanged, and this menu makes no decision
                        // about it.
                        Navigation(
                            item = item,
                            onClick = { onNavigationItemClick(it) }
                        )
                    }
                }
            }
        }
        // Only Cancel and outside dismissal reset deleteDialogVisible. Delete hands off to
        // onDeleteListClick and leaves the flag set.
        if (deleteDialogVisible) {
            // shoppingListData supplies the list title that appears in the confirmation title.
            DeleteListDialog(
                list = shoppingListData,
                onDeleteClick = onDeleteListClick,
                onCancel = { deleteDialogVisible = false }
            )
        }
    }

    // The command is acted on during composition, and nothing happens when it is null.
    uiState.command?.let { command ->
        HandleCommand(
            command = command,
            onShowDeleteDialog = { deleteDialogVisible = true },
            onDeleteList = onCloseWithResult,
            onNavigateTo = onNavigateTo,
        )
        // Without this call, the same command would run again on every recomposition while it
        // stays in uiState. For a share command, that would open the chooser more than once.
        clearCommand()
    }
}

/**
 * Turns each ItemMenuAction variant into exactly one side effect. CloseAndDeleteShoppingList
 * passes the fixed method name "deleteShoppingList" together with the id carried by the command.
 */
@Composable
private fun HandleCommand(
    command: ShoppingListsItemMenuViewModel.ItemMenuAction,
    onShowDeleteDialog: () -> Unit,
    onDeleteList: (method: String, shoppingListId: String) -> Unit,
    onNavigateTo: (target: ShoppingListsDialogRoutes) -> Unit
) {
    // The context is needed to resolve the deferrable subject string and to start the chooser
    // activity.
    val context: Context = LocalContext.current
    when (command) {
        // onShowDeleteDialog sets deleteDialogVisible, which shows the delete confirmation dialog.
        ShoppingListsItemMenuViewModel.ItemMenuAction.ShowDeleteDialog -> onShowDeleteDialog()
        is ShoppingListsItemMenuViewModel.ItemMenuAction.OpenShareChooser -> {
            // The subject is resolved once and used both as EXTRA_SUBJECT and as the chooser
            // title.
            val shareIntentSubject = command.shareIntentSubject.resolve(context)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, shareIntentSubject)
                putExtra(Intent.EXTRA_TEXT, command.shareIntentText)
            }
            val shareIntent = Intent.createChooser(intent, shareIntentSubject)
            // The check runs on the plain ACTION_SEND intent, not on the chooser. If no app
            // handles text/plain, nothing starts and the user sees no message.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(shareIntent)
            }
        }
        is ShoppingListsItemMenuViewModel.ItemMenuAction.CloseAndDeleteShoppingList -> onDeleteList(
            "deleteShoppingList",
            command.shoppingListIdToDelete
        )
        is ShoppingListsItemMenuViewModel.ItemMenuAction.NavigateTo -> onNavigateTo(command.route)
    }
}

/**
 * Preview with a header and four action rows. It passes null for the two trailing state arguments,
 * and every callback is a no-op, so no command runs.
 */
@MethodMarkerSecondary
@Composable
private fun ShoppingListsItemMenuDialogPreview() {
    ShoppingListsItemMenuDialog(
        ShoppingListsItemMenuUIState(
            items = listOf(
                ShoppingListsMenuHeaderItem(title = "Title".toDeferrableString()),
                NavigationItem(
                    text = ResourceDeferrableString(R.string.label_change_list_name),
                    imageResource = ImageSource.Resource(R.drawable.ic_pencil_24),
                    showNavigationArrow = false
                ),
                NavigationItem(
                    text = ResourceDeferrableString(R.string.label_share_list),
                    imageResource = ImageSource.Resource(R.drawable.ic_share_24),
                    showNavigationArrow = false
                ),
                NavigationItem(
                    text = ResourceDeferrableString(R.string.label_duplicate_list),
                    imageResource = ImageSource.Resource(R.drawable.ic_copy_24),
                    showNavigationArrow = false
                ),
                NavigationItem(
                    text = ResourceDeferrableString(R.string.label_delete_list),
                    imageResource = ImageSource.Resource(R.drawable.ic_bin_24),
                    showNavigationArrow = false
                )
            ),
            null,
            null
        ),
        shoppingListData = ShoppingListData(
            shoppingListId = "0",
            shoppingListTitle = "List Title",
            shoppingListWebUrl = "",
            containsProducts = false
        ),
        onNavigationItemClick = {},
        onDeleteListClick = {},
        onCloseWithResult = { _, _ -> },
        onNavigateTo = {},
        clearCommand = {}
    )
}

/**
 * Previews the confirmation dialog alone, using an empty id and placeholder title.
 */
@MethodMarkerSecondary
@Composable
private fun DeleteListDialogPreview() {
    DeleteListDialog(
        list = ShoppingListData(shoppingListId = "", shoppingListTitle = "Title", shoppingListWebUrl = "", containsProducts = false),
        onDeleteClick = {},
        onCancel = {}
    )
}

/**
 * Maps the delete confirmation onto the shared Dialog. The title is formatted with the list title,
 * so "List Title" is substituted into the delete_list_warning_title resource. Delete calls
 * onDeleteClick, while both Cancel and dismissal call onCancel.
 */
@Composable
private fun DeleteListDialog(
    list: ShoppingListData,
    onDeleteClick: () -> Unit,
    onCancel: () -> Unit
) {
    val listName = list.shoppingListTitle
    // testTag "dialog" is the handle UI tests would use to find this dialog.
    Dialog(
        dialogData = DialogData(
            title = stringResource(R.string.delete_list_warning_title, listName),
            message = stringResource(R.string.delete_list_warning),
            primaryButtonData = DialogData.ButtonData(
                text = stringResource(R.string.label_delete),
                onClick = onDeleteClick
            ),
            secondaryButtonData = DialogData.ButtonData(
                text = stringResource(R.string.cancel),
                onClick = onCancel
            ),
            testTag = "dialog",
            onDismiss = onCancel
        )
    )
}
