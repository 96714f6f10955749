/*
 * Draws the profile settings screen from a SettingsUIState and turns its one-shot command into
 * side effects. A Scaffold holds a back toolbar, a lazy list of profile sections, a snackbar fed
 * by uiState.uiMessage and an optional warning dialog. After the layout is built, any pending
 * command opens the system notification settings, starts a biometric prompt or shows the warning
 * dialog, and clearCommand is then called. Biometric results and dialog choices go back through
 * the callback parameters, so the caller owns all state except whether the dialog is visible.
 */
package pl.velvirix.feature.profile.settings

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.fragment.app.FragmentActivity
import pl.velvirix.feature.profile.R
import pl.velvirix.feature.profile.core.composables.ProfileSection
import pl.velvirix.feature.profile.core.composables.ProfileSectionItem
import pl.velvirix.feature.profile.settings.SettingsViewModel.SettingsAction
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.NavigationSwitchItem
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.util.biometric.authenticate
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.XDPreview
import pl.velvirix.ui.common.resourceSource
import pl.velvirix.ui.util.findActivity
import pl.velvirix.ui.util.openNotificationSettings

@SuppressLint("NewApi")
@Composable
internal fun SettingsScreen(
    uiState: SettingsUIState,
    onClose: () -> Unit,
    onProfileSectionItemClick: (Any) -> Unit,
    clearUIMessage: () -> Unit,
    onAuthenticationError: (errorString: String, errorCode: Int) -> Unit,
    onAuthenticationSucceeded: () -> Unit,
    onAuthenticationFailed: () -> Unit,
    clearCommand: () -> Unit,
    onReplaceFingerprint: (startBiometricPrompt: Boolean) -> Unit,
    onResume: () -> Unit
) {
    // Captured once per composition. The command handling below uses it both to open notification
    // settings and to look up the hosting activity for the biometric prompt.
    val context = LocalContext.current
    // One host state is shared by XDSnackbar, which displays messages, and HandleMessage, which
    // posts uiState.uiMessage into it. Keeping it in remember lets a showing snackbar survive
    // recomposition.
    val snackbarSource = remember { SnackbarHostState() }
    // Local to this screen and not part of uiState. Only the ShowWarningDialog command sets it to
    // true, and only the dialog's onDismiss sets it back to false.
    var isWarningVisible by remember { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.title_settings),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onClose),
                modifier = Modifier.fillMaxWidth()
            )
        },
        containerColor = XDThemeValues.color.background,
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentPadding = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Each entry becomes one list item. Entries that are not ProfileSectionItem render
                // nothing but still take a slot, so the 24 dp spacing applies around them as well.
                items(uiState.items) { section ->
                    if (section is ProfileSectionItem) {
                        ProfileSection(Modifier.fillMaxWidth(), section, onProfileSectionItemClick)
                    }
                }
            }
            XDSnackbar(
                snackbarHostState = snackbarSource,
                onDismiss = {
                    clearUIMessage()
                    snackbarSource.currentSnackbarData?.dismiss()
                },
            )
            HandleMessage(uiState.uiMessage, snackbarSource) { clearUIMessage() }
            if (isWarningVisible) {
                // The replace-fingerprint choice goes straight to the caller. Hiding the dialog
                // depends only on its onDismiss.
                WarningDialog(
                    onReplaceFingerprint = onReplaceFingerprint,
                    onDismiss = { isWarningVisible = false }
                )
            }
        }
    )

    // Runs in composition whenever a command is present. Without clearCommand below, every
    // recomposition would repeat the action while uiState.command stayed set, for example by
    // opening settings or showing the prompt again.
    uiState.command?.let { command ->
        when (command) {
            SettingsAction.OpenSystemNotificationSettings -> {
                context.openNotificationSettings()
            }

            SettingsAction.ShowBiometricPrompt -> {
                // If the context does not resolve to a FragmentActivity, no prompt appears and no
                // authentication callback fires, but the command is still cleared. In onError, the
                // code and message arrive as (error, errString) and are forwarded in the order
                // (message, code).
                val activity = context.findActivity()
                (activity as? FragmentActivity)?.let { fragmentActivity ->
                    authenticate(
                        activity = fragmentActivity,
                        title = stringResource(R.string.msg_authentication_switch_on_to_turn_it_off),
                        description = stringResource(R.string.msg_authentication_switch_off_to_turn_it_on),
                        negativeButton = stringResource(R.string.action_cancel),
                        onError = { error, errString ->
                            onAuthenticationError(errString.toString(), error)
                        },
                        onSucceed = {
                            onAuthenticationSucceeded()
                        },
                        onFailed = {
                            onAuthenticationFailed()
                        }
                    )
                }
            }

            // Sets local state only, so the dialog appears on the next recomposition.
            SettingsAction.ShowWarningDialog -> {
                isWarningVisible = true
            }

            else -> {}
        }
        // This is reached for every command, including those that fall into the empty else branch,
        // so unknown actions are dropped rather than retried.
        clearCommand()
    }

    ComposableLifecycle(onResume = onResume)
}

/**
 * Asks the user how to respond to a changed fingerprint configuration. The primary Cancel button
 * calls onReplaceFingerprint(false) and the secondary turn-on button calls
 * onReplaceFingerprint(true). Closing the dialog in any other way only runs onDismiss and reports
 * no choice.
 */
@Composable
private fun WarningDialog(
    onDismiss: () -> Unit,
    onReplaceFingerprint: (startBiometricPrompt: Boolean) -> Unit
) {
    Dialog(
        DialogData(
            message = stringResource(R.string.msg_authentication_fingerprint_scanner_config_changed),
            primaryButtonData = DialogData.ButtonData(
                text = stringResource(R.string.action_cancel),
                onClick = { onReplaceFingerprint(false) },
            ),
            secondaryButtonData = DialogData.ButtonData(
                text = stringResource(R.string.action_tap_turn_on),
                onClick = { onReplaceFingerprint(true) },
            ),
            onDismiss = onDismiss
        )
    )
}

@XDPreview
@Composable
private fun SettingsScreenPreview() {
    // Feeds one untitled section with three rows: an unchecked biometric switch, then notification
    // and fast-purchase navigation rows. With command and uiMessage both null, no side effect or
    // snackbar is triggered, and every callback is a no-op.
    SettingsScreen(
        uiState = SettingsUIState(
            items = listOf(
                ProfileSectionItem(
                    title = null,
                    items = listOf(
                        NavigationSwitchItem(
                            text = resource(R.string.title_biometric_authenticaiton),
                            icon = XDResources.Icon.Fingerprint24,
                            iconColor = XDResources.Color.Neutral600,
                            isChecked = false,
                        ),
                        NavigationItem(
                            text = resource(R.string.action_notification),
                            imageResource = XDResources.Icon.BellNotifications24.resId.resourceSource(),
                        ),
                        NavigationItem(
                            text = resource(R.string.title_fast_purchase),
                            imageResource = XDResources.Icon.Wand24.resId.resourceSource(),
                        )
                    )
                )
            ),
            command = null,
            uiMessage = null
        ),
        onClose = { },
        onProfileSectionItemClick = { },
        clearUIMessage = { },
        onAuthenticationError = { _, _ -> },
        onAuthenticationSucceeded = { },
        onAuthenticationFailed = { },
        clearCommand = { },
        onReplaceFingerprint = {},
        onResume = {}
    )
}
