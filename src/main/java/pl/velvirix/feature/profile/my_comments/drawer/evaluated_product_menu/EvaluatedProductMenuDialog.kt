/*
 * Shows the evaluated-product drawer as a scrollable column of navigation rows taken from the ui
 * state, and carries out any pending command through the callbacks it is given. A tapped row is
 * passed up unchanged through onNavigationItemClick. The effect below either closes the drawer or
 * navigates, depending on the command, and then calls clearCommand so the command is treated as
 * done. The preview uses two sample rows and no command.
 */
package pl.velvirix.feature.profile.my_comments.drawer.evaluated_product_menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.my_comments.drawer.evaluated_product_menu.EvaluatedProductMenuViewModel.NavigationAction
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.delegate.Navigation
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.common.resourceSource

@Composable
fun EvaluatedProductMenuDialog(
    uiState: EvaluatedProductMenuUiState,
    onNavigationItemClick: (NavigationItem) -> Unit,
    close: () -> Unit,
    navigateTo: (EvaluatedProductMenuRoutes) -> Unit,
    clearCommand: () -> Unit,
) {
    DrawerContent {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Rows appear in the same order as uiState.items, and each one passes its own
            // NavigationItem to the click callback.
            uiState.items.forEach {
                Navigation(
                    item = it,
                    onClick = onNavigationItemClick,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

    // The effect restarts every time the command changes. After clearCommand resets it to null,
    // the effect runs again, but the let below skips that null.
    LaunchedEffect(uiState.command) {
        uiState.command?.let {
            when (it) {
                NavigationAction.CloseDrawer -> close()
                is NavigationAction.NavigateTo -> navigateTo(it.route)
            }

            // This runs after both branches. Resetting the command to null means that a second
            // identical command, such as CloseDrawer sent twice, is still seen as a change and
            // fires again.
            clearCommand()
        }
    }
}

@Composable
@MethodMarker
private fun EvaluatedProductMenuDialogPreview(
) {
    // With command set to null, the preview draws only the rows and starts no navigation.
    EvaluatedProductMenuDialog(
        uiState = EvaluatedProductMenuUiState(
            command = null,
            items = listOf(
                NavigationItem(
                    text = "Navigation item 1".toDeferrableString(),
                    imageResource = XDResources.Icon.InfoCircle24.resId.resourceSource()
                ),
                NavigationItem(
                    text = "Navigation item 2".toDeferrableString(),
                    imageResource = XDResources.Icon.InfoCircle24.resId.resourceSource()
                ),
            )
        ),
        onNavigationItemClick = {},
        close = {},
        clearCommand = {},
        navigateTo = {}
    )
}
