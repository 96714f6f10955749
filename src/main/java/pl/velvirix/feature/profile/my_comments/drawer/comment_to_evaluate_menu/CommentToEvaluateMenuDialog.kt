/*
 * Shows a drawer holding a scrollable column of navigation items from the UI state, and acts on a
 * one-shot command held in that same state. Item clicks go to the caller through
 * onNavigationItemClick. An effect keyed on the command closes the drawer, returns a product id as
 * a dialog result and then closes, or navigates to a route. After handling a command it calls
 * clearCommand. A preview renders three sample items with no command.
 */
package pl.velvirix.feature.profile.my_comments.drawer.comment_to_evaluate_menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.delegate.Navigation
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.MethodMarker

@Composable
fun CommentToEvaluateMenuDialog(
    uiState: CommentToEvaluateMenuUiState,
    onNavigationItemClick: (NavigationItem) -> Unit,
    setDialogResult: (String, Any) -> Unit,
    close: () -> Unit,
    navigateTo: (CommentToEvaluateMenuRoutes) -> Unit,
    clearCommand: () -> Unit,
) {
    DrawerContent {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Items are drawn in list order, and each one shares the same click callback.
            uiState.items.forEach { navigationItem ->
                Navigation(
                    navigationItem as NavigationItem,
                    onNavigationItemClick,
                    Modifier.fillMaxWidth()
                )
            }
        }
    }

    // Runs the pending command once, then clears it
    LaunchedEffect(uiState.command) {
        // A null command makes the effect do nothing, so clearCommand is not called; the effect
        // only reruns when the command value changes.
        uiState.command?.let {
            when (it) {
                CommentToEvaluateMenuViewModel.MenuAction.CloseDrawer -> close()

                is CommentToEvaluateMenuViewModel.MenuAction.CloseDrawerWithDeleteProductToEvaluateResult -> {
                    // The product id is stored under this fixed key before close() runs, so the
                    // result is set by the time the drawer is dismissed.
                    setDialogResult("deleteProductToEvaluateResultKey", it.productId)
                    close()
                }

                is CommentToEvaluateMenuViewModel.MenuAction.NavigateTo -> navigateTo(it.route)
            }
            // This is reached after every branch of the when, so each non-null command that is
            // handled is followed by exactly one clearCommand call.
            clearCommand()
        }
    }
}

@MethodMarker
@Composable
private fun CommentToEvaluateMenuDialogPreview() {
    // The command is null, so the effect stays idle, and every callback is a no-op.
    CommentToEvaluateMenuDialog(
        uiState = CommentToEvaluateMenuUiState(
            items = listOf(
                NavigationItem(
                    text = "Navigation item 1".toDeferrableString(),
                    imageResource = ImageSource.Resource(XDResources.Icon.InfoCircle24.resId),
                    showNavigationArrow = false
                ),
                NavigationItem(
                    text = "Navigation item 2".toDeferrableString(),
                    imageResource = ImageSource.Resource(XDResources.Icon.InfoCircle24.resId),
                    showNavigationArrow = false
                ),
                NavigationItem(
                    text = "Navigation item 3".toDeferrableString(),
                    imageResource = ImageSource.Resource(XDResources.Icon.InfoCircle24.resId),
                    showNavigationArrow = false
                )
            ),
            command = null
        ),
        onNavigationItemClick = {},
        setDialogResult = { _, _ -> },
        close = {},
        navigateTo = {},
        clearCommand = {}
    )
}
