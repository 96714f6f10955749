/*
 * Draws a stateless Compose form for changing the account email; everything it shows comes from
 * ChangeEmailUiState, and every user action goes back out through a callback. The current email is
 * always shown read-only. The new-email and password fields appear only when isExternalProvider is
 * false, and the single button changes its label with that flag. A one-shot command in the state
 * shows a toast, closes the dialog, or both, and then reports itself handled. UI messages reach a
 * snackbar through HandleMessage and are cleared again through clearUIMessage.
 */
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.R
import pl.velvirix.feature.profile.change_email.ChangeEmailViewModel.ViewAction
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

/**
 * The only state this composable owns is the snackbar host and the scroll position; the caller
 * owns everything else, so each field shows exactly what uiState holds after the callbacks feed
 * it.
 */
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
    // Resolves validation messages into strings and is the context for the success Toast.
    val context = LocalContext.current
    // Remembered so the same host survives recomposition. XDSnackbar displays from it and
    // HandleMessage posts to it, so both must get this one instance.
    val messageSource = remember { SnackbarHostState() }

    DrawerContent {
        // The vertical scroll lets the form move when it is taller than the space DrawerContent
        // gives it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(XDTheme.colors.background)
                .verticalScroll(rememberScrollState())
        ) {
            Row(
                modifier = Modifier.padding(start = 24.dp, end = 16.dp, top = 4.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) makes the title fill the width the close button leaves, which pushes
                // the button to the end of the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.change_email_title),
                    color = XDTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = XDTheme.typography.header
                )

                // This only reports the tap through onCloseClick; the composable closes nothing
                // here by itself.
                XDIconButton(
                    onClick = onCloseClick,
                    variant = XDIconButton.Variant.Invisible,
                    palette = XDTheme.palettes.primary,
                    iconName = XDResources.Icon.Exit24,
                )
            }

            // Read-only with a no-op onValueChange, so the current email can be selected but never
            // edited.
            XDTextInput(
                modifier = Modifier.padding(horizontal = 24.dp),
                textFieldModifier = Modifier.fillMaxWidth(),
                data = XDTextInput.Data(
                    text = uiState.currentEmailInputData.text,
                    placeholder = stringResource(R.string.change_email_current_email),
                    floatingLabel = true,
                    readOnly = true,
                    onValueChange = {},
                    size = XDTextInput.Size.L,
                    helperType = if (uiState.isExternalProvider) {
                        // helperText is passed in both branches, so whether the user sees it
                        // depends only on helperType.
                        XDTextInput.HelperType.InfoTextWithIcon
                    } else {
                        XDTextInput.HelperType.None
                    },
                    helperText = stringResource(R.string.change_email_current_email_helper),
                    testTag = "input_current_email"
                )
            )

            // For external-provider accounts the form is just the read-only email and the button,
            // with no fields to fill in.
            if (!uiState.isExternalProvider) {
                Composables.spacer(16.dp)

                XDTextInput(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    textFieldModifier = Modifier.fillMaxWidth(),
                    data = XDTextInput.Data(
                        text = uiState.newEmailInputData.text,
                        placeholder = stringResource(R.string.change_email_new_email),
                        floatingLabel = true,
                        onValueChange = onNewEmailChange,
                        size = XDTextInput.Size.L,
                        inputType = XDTextInput.InputType.Email,
                        validationType = if (uiState.newEmailInputData.error != null) {
                            // Any non-null error switches the field to the error style. The same
                            // error, resolved with context, gives the message, and it yields null
                            // when there is no error.
                            XDTextInput.ValidationType.Error
                        } else {
                            XDTextInput.ValidationType.None
                        },
                        validationMessage = uiState.newEmailInputData.error?.resolve(context),
                        autofillTypes = listOf(XDTextInput.Data.AutofillType.NewUsername),
                        imeAction = ImeAction.Next,
                        onFocusChanged = onNewEmailFocusChange,
                        testTag = "input_new_email"
                    )
                )

                Composables.spacer(16.dp)

                XDTextInput(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    textFieldModifier = Modifier.fillMaxWidth(),
                    data = XDTextInput.Data(
                        text = uiState.passwordInputData.text,
                        placeholder = stringResource(R.string.change_email_password),
                        floatingLabel = true,
                        onValueChange = onPasswordChange,
                        size = XDTextInput.Size.L,
                        inputType = XDTextInput.InputType.Password,
                        inputMask = if (uiState.showPassword) {
                            // The showPassword flag drives three things together: the mask, the
                            // icon and the accessibility label. When the text is visible, the icon
                            // is EyeOff and the label says hide, so both describe what the next
                            // tap will do.
                            XDTextInput.InputMask.None
                        } else {
                            XDTextInput.InputMask.Password
                        },
                        trailing = XDTextInput.Trailing.Action(
                            icon = if (uiState.showPassword) {
                                XDResources.Icon.EyeOff24
                            } else {
                                XDResources.Icon.Eye24
                            },
                            onClick = onShowPasswordClick
                        ),
                        accessibility = stringResource(
                            if (uiState.showPassword) {
                                // The accessibility label names the action the trailing icon
                                // performs, not the current mask state.
                                R.string.hide_password
                            } else {
                                R.string.show_password
                            }
                        ),
                        helperType = XDTextInput.HelperType.InfoText,
                        helperText = stringResource(R.string.change_email_password_helper),
                        validationType = if (uiState.passwordInputData.error != null) {
                            XDTextInput.ValidationType.Error
                        } else {
                            XDTextInput.ValidationType.None
                        },
                        validationMessage = uiState.passwordInputData.error?.resolve(context),
                        autofillTypes = listOf(XDTextInput.Data.AutofillType.Password),
                        onFocusChanged = onPasswordFocusChange,
                        testTag = "input_password"
                    )
                )
            }

            // This larger gap separates the inputs from the button in both layouts.
            Composables.spacer(56.dp)

            XDButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                variant = XDButton.Variant.Primary,
                palette = XDTheme.palettes.primary,
                size = XDButton.Size.L,
                text = stringResource(
                    if (uiState.isExternalProvider) {
                        // Both labels trigger the same onButtonClick, so the caller must read
                        // isExternalProvider to decide what the tap means. isLoading comes from
                        // uiState.loading.
                        R.string.change_email_external_provider_button
                    } else {
                        R.string.change_email_button
                    }
                ),
                onClick = onButtonClick,
                isLoading = uiState.loading
            )

            Composables.spacer(18.dp)

            // Clears the message and dismisses the snackbar that is currently shown
            val clearUIMessageAction = remember<() -> Unit>(clearUIMessage) {
                {
                    clearUIMessage()
                    messageSource.currentSnackbarData?.dismiss()
                }
            }

            XDSnackbar(
                snackbarHostState = messageSource,
                onDismiss = clearUIMessageAction,
            )

            // This adapter fits HandleMessage's (UIMessage) -> Unit shape. It drops the message
            // argument and just clears the state.
            val clearUIMessageWithResource = remember<(UIMessage) -> Unit>(clearUIMessage) { { clearUIMessage() } }

            HandleMessage(
                message = uiState.uiMessage,
                snackbarHostState = messageSource,
                onMessage = clearUIMessageWithResource,
            )
        }
    }

    // Copying the command into a local val lets the null check below smart-cast it.
    val commandState = uiState.command
    if (commandState != null) {
        when (commandState) {
            // The success path shows a short toast and then closes, whereas Close closes without
            // any feedback.
            ViewAction.ShowEmailChangedToast -> {
                Toast.makeText(context, R.string.change_email_success, Toast.LENGTH_SHORT).show()
                onClose()
            }
            ViewAction.Close -> onClose()
        }
        // This runs after either branch. While command stays non-null, every recomposition would
        // repeat the toast and the close, so the caller must clear it here.
        onCommandHandled()
    }

    // Passes onResume to the lifecycle helper so the caller can react when the screen resumes.
    ComposableLifecycle(onResume = onResume)
}

@MethodMarkerSecondary
@Composable
private fun ChangeEmailDialogPreview() {
    // The preview uses a non-external account with empty inputs, so both editable fields render
    // with no errors, no message and no pending command.
    ChangeEmailDialog(
        uiState = ChangeEmailUiState(
            currentEmailInputData = InputData(text = ("current@email.com").toAnnotatedString()),
            newEmailInputData = InputData(),
            passwordInputData = InputData(),
            isExternalProvider = false,
            uiMessage = null,
            command = null,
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
