/*
 * Renders the delete-account screen as a stateless Compose function: everything it shows comes
 * from uiState, and every user action leaves through a callback. The footer button calls
 * onDeleteAccountClick. The screen then reacts to the command that arrives back in uiState, and
 * only ShowConfirmDialog opens the local confirmation dialog, whose confirm button calls
 * deleteAccount. UI messages go to one shared SnackbarHostState and are cleared through
 * clearUIMessage. Each command is acted on once and then cleared with clearCommand, so the owner
 * of uiState must null it in response.
 */
package pl.velvirix.feature.profile.delete_account

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import pl.velvirix.feature.profile.R
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.FooterButton
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.resources.XDColorPalette
import pl.velvirix.ui.spacer

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DeleteAccountScreen(
    uiState: DeleteAccountUIState,
    onClose: () -> Unit,
    onDeleteAccountClick: () -> Unit,
    clearUIMessage: () -> Unit,
    deleteAccount: () -> Unit,
    clearCommand: () -> Unit,
    onResume: () -> Unit,
) {
    // Remembered so the scroll offset survives recomposition instead of snapping back to the top.
    val scrollState = rememberScrollState()
    // One host instance is shared by XDSnackbar and HandleMessage, so messages handed to
    // HandleMessage appear in the same snackbar that XDSnackbar draws.
    val snackbarSource = remember { SnackbarHostState() }
    // Dialog visibility lives here, not in uiState. Only the ShowConfirmDialog command sets it to
    // true, and only cancel or dismiss set it back to false.
    var dialogVisible by remember { mutableStateOf(false) }

    Scaffold(
        // Exposes test tags as resource ids for UI tests.
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.delete_account_title),
                navigationIcon = ToolbarNavigationIcon.Exit(
                    onClick = onClose,
                )
            )
        },
        bottomBar = {
            FooterButton(
                label = stringResource(R.string.delete_account_button),
                onClick = onDeleteAccountClick,
                isLoadingState = uiState.loading,
                palette = XDColorPalette.Danger,
            )
        },
        containerColor = XDThemeValues.colors.backgroundPrimary,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // verticalScroll comes before padding, so the 16dp inset sits inside the scrolled
            // content and moves with the text rather than framing a fixed viewport.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(16.dp),
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.delete_account_info_title),
                    color = XDThemeValues.colors.textPrimary,
                    style = XDThemeValues.typography.headline,
                    fontWeight = FontWeight.Bold,
                )
                // Gaps of 4dp join a heading to its description, while 16dp separates the
                // sections.
                spacer(4.dp)
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.delete_account_info_description),
                    color = XDThemeValues.colors.textSecondary,
                    style = XDThemeValues.typography.body,
                )
                spacer(16.dp)
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.delete_account_info_details),
                    color = XDThemeValues.colors.textSecondary,
                    style = XDThemeValues.typography.body,
                )
                spacer(16.dp)
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.delete_account_note_title),
                    color = XDThemeValues.colors.textPrimary,
                    style = XDThemeValues.typography.headline,
                    fontWeight = FontWeight.Bold,
                )
                spacer(4.dp)
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.delete_account_note_description),
                    color = XDThemeValues.colors.textSecondary,
                    style = XDThemeValues.typography.body,
                )
            }
        }

        // Dismissing clears the message in state and also dismisses the snackbar currently shown,
        // so the host and uiState agree that nothing is pending.
        XDSnackbar(
            snackbarHostState = snackbarSource,
            onDismiss = {
                clearUIMessage()
                snackbarSource.currentSnackbarData?.dismiss()
            },
        )

        // The message source is uiState.uiMessage, and onMessage clears it through clearUIMessage
        // so the same message is not reported on the next recomposition.
        HandleMessage(
            message = uiState.uiMessage,
            snackbarHostState = snackbarSource,
            onMessage = { clearUIMessage() },
        )

        // The dialog is only in the composition while the flag is true, so hiding it removes it
        // entirely.
        if (dialogVisible) {
            ConfirmDeleteAccountDialog(
                onConfirm = deleteAccount,
                onCancel = {
                    dialogVisible = false
                }
            )
        }
    }

    // This block runs during composition. Any non-null command is cleared, whatever its kind, but
    // only ShowConfirmDialog sets the flag. For example, ShowConfirmDialog arrives, dialogVisible
    // becomes true and clearCommand runs. On the next pass the command is null, yet the dialog
    // stays open because the flag is remembered locally.
    uiState.command?.let { command ->
        if (command == DeleteAccountViewModel.DeleteAccountState.ShowConfirmDialog) {
            dialogVisible = true
        }
        clearCommand()
    }

    // Forwards onResume so the caller can refresh state each time the screen resumes.
    ComposableLifecycle(
        onResume = onResume,
    )
}

/**
 * Maps confirm to the primary button. Both the secondary button and an outside dismissal call
 * onCancel, so either way the caller's visibility flag is reset.
 */
@Composable
private fun ConfirmDeleteAccountDialog(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    Dialog(
        DialogData(
            title =  stringResource(R.string.delete_account_dialog_title),
            message =  stringResource(R.string.delete_account_dialog_message),
            primaryButtonData =  DialogData.ButtonData(
                text = stringResource(R.string.delete_account_dialog_confirm),
                onClick = onConfirm
            ),
            secondaryButtonData = DialogData.ButtonData(
                text = stringResource(R.string.delete_account_dialog_cancel),
                onClick = onCancel
            ),
            onDismiss = onCancel,
            testTag = "dialog"
        )
    )
}

/**
 * Preview with DeleteAccountUIState.EMPTY and no-op callbacks, so clicks do nothing and no command
 * ever opens the dialog.
 */
@MethodMarker
@Composable
private fun DeleteAccountScreenPreview() {
    DeleteAccountScreen(
        uiState = DeleteAccountUIState.EMPTY,
        onClose = {},
        onDeleteAccountClick = {},
        clearUIMessage = {},
        deleteAccount = {},
        clearCommand = {},
        onResume = {},
    )
}
