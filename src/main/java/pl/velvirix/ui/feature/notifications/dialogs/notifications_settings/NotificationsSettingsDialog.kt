/*
 * Shows the notifications settings menu inside a drawer as a column of menu options with a
 * full-width cancel button below them. Option and cancel clicks go straight out to the caller's
 * callbacks. The command held in uiState is turned into a plain close or a close with a key and
 * result, and clearCommand is then called so each command is handled once.
 */
package pl.velvirix.ui.feature.notifications.dialogs.notifications_settings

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
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.feature.notifications.dialogs.items.MenuOption
import pl.velvirix.ui.feature.notifications.dialogs.items.MenuOptionItem
import pl.velvirix.ui.xdButton

const val NOTIFICATIONS_SETTINGS_KEY = "notificationsSettings"
const val NOTIFICATIONS_MARK_AS_READ_KEY = "notificationsMarkAsRead"
const val NOTIFICATIONS_DELETE_KEY = "notificationsDelete"

@Composable
fun NotificationsSettingsDialog(
    uiState: NotificationsSettingsUIState,
    onMenuOptionClick: (MenuOptionItem) -> Unit,
    onCancelButtonClick: () -> Unit,
    close: () -> Unit,
    closeWithResult: (key: String, result: Any?) -> Unit,
    clearCommand: () -> Unit,
) {
    DrawerContent {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only MenuOptionItem entries are drawn, because the when has no other branch; items
            // of any other type are skipped without error.
            uiState.items.forEach { item ->
                when (item) {
                    is MenuOptionItem -> MenuOption(item = item, onClick = { onMenuOptionClick(item) })
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 4.dp),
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

    // Runs the pending command once, then asks for it to be cleared.
    LaunchedEffect(uiState.command) {
        // A null command, such as the one in the empty state, runs nothing. The effect restarts
        // only when the command value changes.
        uiState.command?.let { command ->
            when (command) {
                // Empty closes the drawer without passing any result back.
                NotificationsSettingsViewModel.Command.Empty -> close()
                is NotificationsSettingsViewModel.Command.CloseWithResult -> closeWithResult(command.key, command.result)
            }

            // Resetting the command after handling lets a later command equal to this one change
            // the effect key again, so it still runs.
            clearCommand()
        }

    }
}
