/*
 * Renders a screen that lists colored navigation entries below a toolbar with back navigation, a
 * comparator action carrying a product count, and a search bar with a scanner entry. All data
 * comes from a DynamicGroupUIState, and every user action goes out through a callback. The
 * composable keeps only two pieces of its own state, a snackbar host and a dialog flag. Messages
 * in the state are handed to the snackbar machinery and cleared through clearUIMessage. A one-shot
 * command can open a confirmation dialog and is then acknowledged with onCommandHandled, and a
 * preview builds the screen from sample items.
 */
package pl.velvirix.feature.groups.dynamic

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.groups.R
import pl.velvirix.feature.groups.composables.ColoredNavigationItem
import pl.velvirix.feature.groups.composables.ColoredNavigation
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.Search
import pl.velvirix.lib_composables.ToolbarActionIcon
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbarHost
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.XDPreview
import pl.velvirix.ui.spacer

@Composable
fun DynamicGroupScreen(
    uiState: DynamicGroupUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onOpenComparatorClick: () -> Unit,
    onSearchClick: () -> Unit,
    onOpenScannerClick: () -> Unit,
    onColoredNavigationItemClick: (ColoredNavigationItem) -> Unit,
    clearUIMessage: () -> Unit,
    onCommandHandled: () -> Unit,
    onEmptyDynamicGroupConfirmClick: () -> Unit,
    onResume: () -> Unit
) {
    // Remembered so the same host instance survives recomposition; XDSnackbarHost and
    // HandleMessage both receive this one instance, so they work on the same snackbar.
    val snackbarHostState = remember { SnackbarHostState() }
    // This flag is held here and not in the UI state. It turns true when the empty-group command
    // arrives and stays true after the command has been acknowledged, until the dialog's onDismiss
    // sets it back to false.
    var showEmptyDialog by remember { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The toolbar title is held as a deferred string and resolved here against the
                // current Context, at composition time, rather than being stored as plain text in
                // the state.
                val title = uiState.toolbarTitle.resolve(LocalContext.current)

                TitledToolbarDefault(
                    title = title,
                    navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick),
                    actions = listOf(
                        ToolbarActionIcon.Comparator(uiState.comparatorProductsCount, onOpenComparatorClick)
                    ),
                    modifier = Modifier.padding(end = 8.dp),
                    showDivider = false
                )

                Search(
                    onSearchInputClick = onSearchClick,
                    onSearchScanClick = onOpenScannerClick,
                    modifier = Modifier.fillMaxWidth()
                )

                8.dp.spacer()

                XDDivider()
            }
        },
        containerColor = XDTheme.colors.background,
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues)
            ) {
                // Every item, the last one included, is followed by a divider inset by 16dp on
                // each side, so the list ends with a divider.
                items(uiState.items) { item ->
                    ColoredNavigation(item, onColoredNavigationItemClick, Modifier.fillMaxWidth())
                    XDDivider(modifier = Modifier.padding(horizontal = 16.dp))
                }
            }

            LoadingBar(uiState.loading)

            XDSnackbarHost(
                snackbarHostState = snackbarHostState,
                onDismiss = {
                    clearUIMessage()
                    snackbarHostState.currentSnackbarData?.dismiss()
                }
            )

            HandleMessage(uiState.uiMessage, snackbarHostState, { clearUIMessage() })
        }
    )

    // The command is consumed during composition. Only the empty-group effect has a visible
    // result, which is raising the local dialog flag. onCommandHandled is called for any non-null
    // command, so other command types are acknowledged without any effect on this screen.
    uiState.command?.let { command ->
        if (command is DynamicGroupViewModel.DynamicGroupEffect.ShowEmptyDynamicGroupDialog) {
            showEmptyDialog = true
        }
        onCommandHandled()
    }

    // The confirm button only calls onEmptyDynamicGroupConfirmClick and does not reset the flag
    // itself; only onDismiss hides the dialog from within this composable.
    if (showEmptyDialog) {
        Dialog(
            dialogData = DialogData(
                title = stringResource(R.string.empty_title),
                message = stringResource(R.string.empty_message),
                primaryButtonData = DialogData.ButtonData(
                    text = stringResource(R.string.empty_confirm),
                    onClick = onEmptyDynamicGroupConfirmClick
                ),
                onDismiss = { showEmptyDialog = false }
            )
        )
    }

    ComposableLifecycle(onResume = onResume)
}

@XDPreview
@Composable
private fun DynamicGroupScreenPreview() {
    // The preview items cover an empty icon, a resource icon and an item without an arrow.
    val items = listOf(
        ColoredNavigationItem(
            text = "ColoredNavigationItem 1".toDeferrableString(),
            icon = ImageSource.EmptySource,
            contentColor = XDResources.Color.Brand5800,
            rippleColor = XDResources.Color.Brand5100,
            showArrow = true
        ),
        ColoredNavigationItem(
            text = "ColoredNavigationItem 2".toDeferrableString(),
            icon = ImageSource.Resource(XDResources.Icon.Promotion24.resId),
            contentColor = XDResources.Color.Brand800,
            rippleColor = XDResources.Color.Brand100,
            showArrow = false
        ),
        ColoredNavigationItem(
            text = "ColoredNavigationItem 3".toDeferrableString(),
            icon = ImageSource.EmptySource,
            contentColor = XDResources.Color.Brand3800,
            rippleColor = XDResources.Color.Brand3100,
            showArrow = true
        )
    )
    // The preview passes a null message and a null command, so neither a snackbar nor the empty
    // dialog appears. All callbacks do nothing, and the comparator count of 69 shows the action
    // with a nonzero value.
    DynamicGroupScreen(
        uiState = DynamicGroupUIState(
            toolbarTitle = resource(R.string.toolbar_title),
            items = items,
            comparatorProductsCount = 69,
            loading = false,
            uiMessage = null,
            command = null
        ),
        onToolbarNavigationIconClick = { },
        onOpenComparatorClick = { },
        onSearchClick = { },
        onOpenScannerClick = { },
        onColoredNavigationItemClick = { },
        clearUIMessage = { },
        onCommandHandled = { },
        onEmptyDynamicGroupConfirmClick = { },
        onResume = { }
    )
}
