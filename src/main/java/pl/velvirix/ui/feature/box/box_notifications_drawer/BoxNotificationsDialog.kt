/*
 * Renders the body of the notifications drawer from a BoxNotificationsUiState and turns the
 * one-shot command in that state into calls on the host's callbacks. Text, button labels and an
 * optional message come from the state, and button taps go back out through onCancelButtonClick
 * and onButtonClick. When a command appears, a LaunchedEffect dispatches it and then calls
 * clearCommand. onResume is bound to the lifecycle resume event, so the caller can react when the
 * screen returns, for example after one of the settings pages that the commands open.
 */
package pl.velvirix.ui.feature.box.box_notifications_drawer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.material3.SnackbarHostState
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_ui_common.box.box_notifications_drawer.BoxNotificationsDrawerType
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.feature.box.common.BoxNotificationsText
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton

@Composable
internal fun BoxNotificationsDialog(
    uiState: BoxNotificationsUiState,
    boxNotificationsDrawerType: BoxNotificationsDrawerType,
    onCancelButtonClick: () -> Unit,
    onButtonClick: () -> Unit,
    clearUIMessage: () -> Unit,
    closeWithResult: (String, Any) -> Unit,
    requestPostNotificationsPermission: () -> Unit,
    openApplicationNotificationPage: () -> Unit,
    openApplicationAlarmPage: () -> Unit,
    clearCommand: () -> Unit,
    onResume: () -> Unit
) {
    // One snackbar host state survives recomposition and is shared by XDSnackbar, which shows
    // messages, and HandleMessage, which posts them.
    val ret = remember { SnackbarHostState() }
    DrawerContent {
        // Vertical scrolling keeps both buttons reachable when the drawer is shorter than the
        // image, text and buttons together.
        Column(modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(16.dp)) {
            Image(painter = painterResource(id = pl.velvirix.R.drawable.ic_box_notifications_bell), contentDescription = null, modifier = Modifier
                .size((183.dp), (160.dp))
                .align(Alignment.CenterHorizontally))
            spacer(24.dp)
            BoxNotificationsText(description = uiState.description.resolveComposable())
            spacer(34.dp)
            Row(
                modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
            ) {
                xdButton(text = uiState.cancelButtonText.resolveComposable(), onClick = onCancelButtonClick, variant = XDButton.Variant.Invisible, size = XDButton.Size.L)
                spacer((8.dp))
                xdButton(text = uiState.buttonText.resolveComposable(), onClick = onButtonClick, size = XDButton.Size.L)
            }
            // On dismiss, the message in the UI state is cleared first and then the visible
            // snackbar is hidden; currentSnackbarData is null when nothing is shown, so the
            // dismiss call is then skipped.
            XDSnackbar(snackbarHostState = ret) {
                clearUIMessage()
                ret.currentSnackbarData?.dismiss()
            }
            HandleMessage(
                message = uiState.uiMessage, snackbarHostState = ret, onMessage = { clearUIMessage() }
            )
        }
    }

    // Keyed on the command, so the effect restarts only when the command value changes; a null
    // command does nothing. clearCommand is called after every branch, so the caller can drop the
    // command once it has been handled.
    LaunchedEffect(key1 = uiState.command) {
        uiState.command?.let { command: BoxNotificationsViewModel.BoxNotificationsCommand ->
            val drawerType = boxNotificationsDrawerType
            when (command) {
                is BoxNotificationsViewModel.BoxNotificationsCommand.CloseDrawerWithResult -> {
                    // The result pairs the enabled flag carried by the command with the drawer
                    // type this dialog was opened with, sent under a fixed result key.
                    closeWithResult("boxNotificationsDrawerFragmentResult", BoxNotificationsDrawerFragment.FragmentResult(command.enabled, drawerType))
                }
                BoxNotificationsViewModel.BoxNotificationsCommand.RequestNotificationsPermission -> requestPostNotificationsPermission()
                BoxNotificationsViewModel.BoxNotificationsCommand.OpenNotificationSettings -> openApplicationNotificationPage()
                BoxNotificationsViewModel.BoxNotificationsCommand.OpenExactAlarmsSettings -> openApplicationAlarmPage()
            }
            clearCommand()
        }
    }

    ComposableLifecycle(
        onResume = onResume
    )
}
