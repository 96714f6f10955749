/*
 * Renders a full-screen page asking the user to log out, with a back toolbar, header, description
 * and one button wired to onLogoutClick. The screen holds no state of its own: what it shows comes
 * from ForceLogoutUIState, and user actions leave through the callback parameters. The loading
 * flag drives both the button and a LoadingBar. The message is handed to HandleMessage with one
 * remembered SnackbarHostState that XDSnackbar also renders. Both the snackbar's dismiss path and
 * the message handler call clearUIMessage, so the caller is expected to drop the message from
 * state.
 */
package pl.velvirix.feature.profile.force_logout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.R
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.xdButton
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.common.AppPreview

@Composable
fun ForceLogoutScreen(
    uiState: ForceLogoutUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onLogoutClick: () -> Unit,
    clearUIMessage: () -> Unit,
    onResume: () -> Unit
) {

    // Remembered so one host survives recomposition; XDSnackbar and HandleMessage must receive
    // this same instance for messages to reach the snackbar that is drawn.
    val dialogState = remember { SnackbarHostState() }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.force_logout_title),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick),
            )
        },
        containerColor = XDThemeValues.colors.background
    ) { paddingValues ->

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(R.string.force_logout_header),
                color = XDThemeValues.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.heading,

                )

            VerticalSpacer(8.dp)

            Text(
                text = stringResource(R.string.force_logout_description),
                color = XDThemeValues.colors.textPrimary,
                style = XDThemeValues.typography.body,
            )

            VerticalSpacer(24.dp)

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // isLoading reuses uiState.loading, the same flag LoadingBar gets below, so the
                // button and the bar follow one source.
                xdButton(
                    text = stringResource(R.string.force_logout_button),
                    onClick = onLogoutClick,
                    modifier = Modifier.fillMaxWidth(),
                    isLoading = uiState.loading,
                )
            }
        }


        LoadingBar(
            uiState.loading,
        )

        // Clears the message and dismisses the snackbar currently shown
        val closeDialogAndClearUIMessage = remember(clearUIMessage) {
            {
                // The message is cleared from state first, then the visible snackbar is dismissed;
                // the safe call makes the dismiss do nothing when no snackbar is showing.
                clearUIMessage()
                dialogState.currentSnackbarData?.dismiss()
            }
        }

        // onDismiss goes through the remembered lambda, so a dismissal also clears the message in
        // state.
        XDSnackbar(
            snackbarHostState = dialogState,
            onDismiss = { closeDialogAndClearUIMessage() },
        )

        // Keyed on clearUIMessage, so the lambda is rebuilt only when that callback changes; it
        // ignores its UIMessage argument and just clears state.
        val releaseMessageState = remember(clearUIMessage) {
            { _: UIMessage ->
                clearUIMessage()
            }
        }
        HandleMessage(
            message = uiState.uiMessage,
            snackbarHostState = dialogState,
            onMessage = releaseMessageState,
        )
    }

    // Sits outside the Scaffold content and receives onResume unchanged.
    ComposableLifecycle(onResume = onResume)
}

@AppPreview
@Composable
private fun ForceLogoutScreenPreview() {
    // Preview uses emptyState, meaning loading is false and there is no message, with no-op
    // callbacks.
    ForceLogoutScreen(
        uiState = ForceLogoutUIState.emptyState,
        onToolbarNavigationIconClick = {},
        onLogoutClick = {},
        clearUIMessage = {},
        onResume = {}
    )
}
