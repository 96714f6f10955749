/*
 * Renders a stateless password-reminder form: a toolbar with back navigation, a scrollable heading
 * and description, an email field, and a footer button that submits. Every value shown comes from
 * RemindPasswordUIState, and every user action is sent out through the lambdas, so the caller owns
 * all state changes. A single remembered SnackbarHostState is passed to both HandleMessage and
 * XDSnackbar, which ties message display to message dismissal.
 */
package pl.velvirix.ui.feature.reminder

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.FooterButton
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.spacer
import pl.velvirix.ui.common.ThemePreviews
import pl.velvirix.ui.util.fadingEdge

/**
 * Holds no state of its own apart from scroll and snackbar hosts; onResume is not called directly
 * but handed to ComposableLifecycle.
 */
@Composable
fun RemindPasswordScreen(
    uiState: RemindPasswordUIState,
    onToolbarNavigationClick: () -> Unit,
    restorePassword: () -> Unit,
    onEmailChange: (TextFieldValue) -> Unit,
    clearUiMessage: () -> Unit,
    onResume: () -> Unit,
) {
    val scrollState = rememberScrollState()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the same host survives recomposition; HandleMessage and XDSnackbar must share
    // this one instance.
    val uiMessage = remember { SnackbarHostState() }

    // The footer calls restorePassword first and then hides the soft keyboard; the safe call
    // covers a null keyboard controller.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.label_remind_password),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationClick)
            )
        },
        bottomBar = {
            FooterButton(
                label = stringResource(R.string.button_remind),
                onClick = {
                    restorePassword()
                    keyboardController?.hide()
                },
                palette = XDThemeValues.colorPalette.brand,
                buttonSize = XDButton.Size.L,
            )
        },
        containerColor = XDThemeValues.colors.background
    ) { paddingValues ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // The padding comes after verticalScroll in the chain, so it sits inside the scrolling
            // content and scrolls with it; fadingEdge reads the same scrollState.
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .fadingEdge(scrollState)
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.remind_password_title),
                    color = XDThemeValues.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.headline
                )
                spacer(4.dp)
                Text(
                    text = stringResource(R.string.remind_password_description),
                    color = XDThemeValues.colors.textPrimary,
                    style = XDThemeValues.typography.body
                )

                spacer(16.dp)
                // A controlled field: it shows uiState.email, and each edit goes to onEmailChange,
                // so the text changes only when the caller updates the state.
                XDTextInput(
                    modifier = Modifier.fillMaxWidth(),
                    data = XDTextInput.Data(
                        text = uiState.email,
                        placeholder = stringResource(R.string.hint_login_email),
                        floatingLabel = true,
                        onValueChange = { onEmailChange(it) },
                        size = XDTextInput.Size.L,
                        inputType = XDTextInput.InputType.Email,
                        validationType = if (uiState.emailError != null) {
                            // Any non-null emailError selects the error style, and the same value
                            // is shown as the validation message.
                            XDTextInput.ValidationType.Error
                        } else {
                            XDTextInput.ValidationType.None
                        },
                        validationMessage = uiState.emailError
                    )
                )
            }

            // Declared after the Column inside the Box, so it is drawn above the form content.
            XDSnackbar(
                snackbarHostState = uiMessage,
                onDismiss = {
                    clearUiMessage()
                    // Also close the snackbar that is currently shown
                    uiMessage.currentSnackbarData?.dismiss()
                }
            )
        }
        // Both sit in the Scaffold content outside the padded Box; HandleMessage's onMessage is
        // wired to clearUiMessage, the same callback used on snackbar dismissal.
        LoadingBar(uiState.loading)
        HandleMessage(
            message = uiState.uiMessage,
            snackbarHostState = uiMessage,
            onMessage = { clearUiMessage() }
        )
    }

    ComposableLifecycle(onResume = onResume)
}

@Composable
@ThemePreviews
private fun RemindPasswordPreview() {
    // Uses RemindPasswordUIState.empty with no-op callbacks, so the preview shows the screen with
    // no input, error or message.
    RemindPasswordScreen(
        uiState = RemindPasswordUIState.empty,
        onToolbarNavigationClick = {},
        restorePassword = {},
        onEmailChange = {},
        clearUiMessage = {},
        onResume = {}
    )
}
