/*
 * Renders a drawer listing menu options above a full-width cancel button, and turns the one-shot
 * command held in the UI state into a dialog close. Clicks are passed up unchanged through
 * callbacks. The state's command is read in an effect keyed on that command, and clearCommand is
 * called once it has been handled so the caller can reset it. A preview builds the dialog from two
 * sample items with no command.
 */
package pl.velvirix.ui.feature.notifications.dialogs.notification_options

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.notifications.dialogs.items.MenuOption
import pl.velvirix.ui.feature.notifications.dialogs.items.MenuOptionItem
import pl.velvirix.ui.xdButton

@Composable
fun NotificationOptionsDialog(
    uiState: NotificationOptionsUiState,
    onMenuOptionClick: (MenuOptionItem) -> Unit,
    onCancelButtonClick: () -> Unit,
    close: () -> Unit,
    closeWithResult: (String, Any) -> Unit,
    clearCommand: () -> Unit,
) {
    DrawerContent {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // items is typed as List<Any>, so only MenuOptionItem entries are drawn and any other
            // element is skipped without error.
            uiState.items.forEach { item ->
                if (item is MenuOptionItem) {
                    MenuOption(
                        item = item,
                        onClick = { onMenuOptionClick(item) },
                    )
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 24.dp,
                        vertical = 4.dp,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                xdButton(
                    text = stringResource(R.string.notifications_menu_cancel),
                    onClick = onCancelButtonClick,
                    modifier = Modifier.fillMaxWidth(),
                    variant = XDButton.Variant.Invisible,
                    size = XDButton.Size.L,
                )
            }
        }
    }

    // Because the effect is keyed on the command, it restarts only when the command value changes,
    // and a null command does nothing.
    LaunchedEffect(uiState.command) {
        uiState.command?.let { command ->
            when (command) {
                // Idle closes the dialog without a result. CloseWithResult forwards its key and
                // payload to closeWithResult.
                NotificationOptionsViewModel.Command.Idle -> close()
                is NotificationOptionsViewModel.Command.CloseWithResult -> {
                    closeWithResult(command.key, command.result)
                }
            }
            // Runs after either branch, so every handled command is reported back to the caller
            // for resetting.
            clearCommand()
        }
    }
}

@MethodMarker
@Composable
private fun NotificationOptionsDialogPreview() {
    // command is null, so the preview's effect takes no action and the empty callbacks are never
    // invoked.
    NotificationOptionsDialog(
        uiState = NotificationOptionsUiState(
            items = listOf(
                MenuOptionItem(
                    icon = XDResources.Icon.CheckCircle24,
                    title = resource(R.string.notification_option_mark_as_read),
                    colorPalette = MenuOptionItem.ColorPalette.Neutral,
                ),
                MenuOptionItem(
                    icon = XDResources.Icon.Bin24,
                    title = resource(R.string.notification_option_delete),
                    colorPalette = MenuOptionItem.ColorPalette.Danger,
                ),
            ),
            command = null,
        ),
        onMenuOptionClick = {},
        onCancelButtonClick = {},
        close = {},
        closeWithResult = { _, _ -> },
        clearCommand = {},
    )
}

/**
 * String keys for the mark-as-read and delete actions, declared at file level next to the dialog.
 */
const val MARK_AS_READ_ACTION = "notificationMarkAsRead"
const val DELETE_ACTION = "notificationDelete"
