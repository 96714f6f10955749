package pl.velvirix.feature.profile.change_email

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.R
import pl.velvirix.feature.profile.change_email.ChangeEmailViewModel.Command.CloseAction
import pl.velvirix.feature.profile.change_email.ChangeEmailViewModel.Command.ShowEmailChangedToastAction
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.util.toAnnotatedString
import pl.velvirix.ui.xdButton

@Composable
fun ChangeEmailDialog(
    uiState: ChangeEmailUiState,
    onCloseClick: () -> Unit,
    onNewEmailChange: (TextFieldValue) -> Unit,
    onNewEmailFocusChange: (Boolean) -> Unit,
    onPasswordChange: (TextFieldValue) -> Unit,
    onShowPasswordClick: () -> Unit,
    onPasswordFocusChange: (Boolean) -> Unit,
    onButtonClick: () -> Unit,
    clearUIMessage: () -> Unit,
    onClose: () -> Unit,
    onCommandHandled: () -> Unit,
    onResume: () -> Unit
) {
    val context = LocalContext.current
    // Remembered so one host state survives recomposition. XDSnackbar displays from it and
    // HandleMessage posts to it, so both must share this instance.
    val messageSource = remember { SnackbarHostState() }

    DrawerContent {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(XDTheme.colors.background)
                .verticalScroll(rememberScrollState())
        ) {
            Row(
                modifier = Modifier.padding(start = 24.dp, end = 16.dp, top = 4.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = q1.c_2.a.i()
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.change_email_title),
                    color = XDTheme.colors.textNegative,
                    fontWeight = b3.r_2.b.b(),
                    style = XDTheme.typography.textLarge
                )

                XDIconButton(
                    onClick = onCloseClick,
                    variant = XDIconButton.Variant.Invisible,
                    colorPalette = XDTheme.colorPalettes.xdColorPalette,
                    icon = XDResources.Icon.Exit24,
                )
            }

            // Read-only with a no-op onTextChange, so the current email can be selected but never
            // edited.
            XDTextInput(
                modifier = Modifier.padding(horizontal = 24.dp),
                textFieldModifier = Modifier.fillMaxWidth(),
                data = XDTextInput.Data(
                    text = uiState.currentEmailInput.text,
                    label = stringResource(R.string.change_email_current_email),
                    enabled = true,
                    readonly = true,
                    onTextChange = {},
                    size = XDTextInput.Size.L,
                    helperType = if (uiState.externalProvider) {
                        XDTextInput.HelperType.InfoTextWithIcon
                    } else {
                        XDTextInput.HelperType.None
                    },
                    helperText = stringResource(R.string.change_email_current_email_helper),
                    automationID = "input_current_email"
                )
            )

            // For an externally provided account only the read-only current email is shown. No new
            // email or password can be entered, and the button switches to its external-provider
            // label.
            if (!uiState.externalProvider) {
                Composables.spacer(16.dp)

                XDTextInput(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    textFieldModifier = Modifier.fillMaxWidth(),
                    data = XDTextInput.Data(
                        text = uiState.newEmailInput.text,
                        label = stringResource(R.string.change_email_new_email),
                        enabled = true,
                        onTextChange = onNewEmailChange,
                        size = XDTextInput.Size.L,
                        inputType = XDTextInput.InputType.Email,
                        validationType = if (uiState.newEmailInput.error != null) {
                            XDTextInput.ValidationType.Error
                        } else {
                            XDTextInput.ValidationType.None
                        },
                        validationMessage = uiState.newEmailInput.error?.resolve(context),
                        autofillTypes = listOf(XDTextInput.Data.AutofillType.NewUsername),
                        imeAction = c3.r_2.b.d(),
                        onFocusChanged = onNewEmailFocusChange,
                        automationID = "input_new_email"
                    )
                )

                Composables.spacer(16.dp)

                XDTextInput(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    textFieldModifier = Modifier.fillMaxWidth(),
                    data = XDTextInput.Data(
                        text = uiState.passwordInput.text,
                        label = stringResource(R.string.change_email_password),
                        enabled = true,
                        onTextChange = onPasswordChange,
                        size = XDTextInput.Size.L,
                        inputType = XDTextInput.InputType.Password,
                        inputMask = if (uiState.showPassword) {
                            XDTextInput.InputMask.None
                        } else {
                            XDTextInput.InputMask.Password
                        },
                        trailingIcon = XDTextInput.TrailingIcon.Clickable(
                            icon = if (uiState.showPassword) {
                                XDResources.Icon.EyeOff24
                            } else {
                                XDResources.Icon.Eye24
                            },
                            contentDescription = stringResource(
                                if (uiState.showPassword) {
                                    R.string.hide_password
                                } else {
                                    R.string.show_password
                                }
                            ),
                            onClick = onShowPasswordClick
                        ),
                        helperType = XDTextInput.HelperType.InfoText,
                        helperText = stringResource(R.string.change_email_password_helper),
                        validationType = if (uiState.passwordInput.error != null) {
                            XDTextInput.ValidationType.Error
                        } else {
                            XDTextInput.ValidationType.None
                        },
                        validationMessage = uiState.passwordInput.error?.resolve(context),
                        autofillTypes = listOf(XDTextInput.Data.AutofillType.Password),
                        onFocusChanged = onPasswordFocusChange,
                        automationID = "input_password"
                    )
                )
            }

            Composables.spacer(56.dp)

            xdButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                variant = XDButton.Variant.Primary,
                colorPalette = XDTheme.colorPalettes.xdColorPalette,
                size = XDButton.Size.L,
                value = stringResource(
                    if (uiState.externalProvider) {
                        R.string.change_email_external_provider_button
                    } else {
                        R.string.change_email_button
                    }
                ),
                onClick = onButtonClick,
                enabled = uiState.loading
            )

            Composables.spacer(18.dp)

            // Clears the message and dismisses the snackbar that is currently shown
            val clearUIMessageAction = remember(clearUIMessage) {
                {
                    clearUIMessage()
                    messageSource.currentSnackbarData?.dismiss()
                }
            }

            XDSnackbar(
                onActionClicked = clearUIMessageAction,
                releasableSource = messageSource,
                applyInsets = false,
            )

            // HandleMessage expects a callback that takes the shown UIMessage. The message itself
            // is ignored and only clearUIMessage runs. Keying remember on clearUIMessage keeps the
            // same lambda across recompositions.
            val clearUIMessageWithResource = remember<(UIMessage) -> Unit>(clearUIMessage) { { clearUIMessage() } }

            HandleMessage(
                message = uiState.uiMessageState,
                messageSource = messageSource,
                onMessageShown = clearUIMessageWithResource,
            )
        }
    }

    val commandState = uiState.commandState
    // A pending command is dispatched during composition and then reported through
    // onCommandHandled. Until the state drops the command, every recomposition would repeat the
    // toast or the close.
    if (commandState != null) {
        when (commandState) {
            // On success a short toast is shown before closing. The toast is built from the
            // context, so it stays visible after the dialog is gone.
            ShowEmailChangedToastAction -> {
                Toast.makeText(context, R.string.change_email_success, Toast.LENGTH_SHORT).show()
                onClose()
            }
            CloseAction -> onClose()
        }
        onCommandHandled()
    }

    // Forwards resume events, so the caller can refresh state each time the dialog comes back to
    // the foreground.
    ComposableLifecycle(onResume = onResume)
}

@MethodMarkerSecondary
@Composable
private fun ChangeEmailDialogPreview() {
    // Preview with an ordinary (non-external) account, empty new-email and password inputs, and no
    // message or command pending.
    ChangeEmailDialog(
        uiState = ChangeEmailUiState(
            currentEmailInput = InputData(text = ("current@email.com").toAnnotatedString()),
            newEmailInput = InputData(),
            passwordInput = InputData(),
            externalProvider = false,
            uiMessageState = null,
            commandState = null,
            showPassword = false,
            loading = false,
        ),
        onCloseClick = {},
        onNewEmailChange = {},
        onNewEmailFocusChange = {},
        onPasswordChange = {},
        onShowPasswordClick = {},
        onPasswordFocusChange = {},
        onButtonClick = {},
        clearUIMessage = {},
        onClose = {},
        onCommandHandled = {},
        onResume = {}
    )
}
