/*
 * Renders a scrollable edit-profile form inside a drawer, with a title row and close button,
 * inputs for first name, last name and phone, a save button and a snackbar. The composable holds
 * no form state of its own. Field text, errors, the loading flag, the message and the pending
 * command all come from EditProfileUiState, and every user action goes out through a callback, so
 * the caller owns and updates the state. Messages pass from uiState.uiMessage through
 * HandleMessage into a locally remembered SnackbarHostState. One-shot commands are consumed by a
 * LaunchedEffect that calls onClose and then reports back through onCommandHandled.
 */
package pl.velvirix.feature.profile.edit_profile

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import pl.velvirix.feature.profile.ProfileResources
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

/**
 * There are two close callbacks. onCloseClick is wired only to the header icon button, while
 * onClose is called only from the command effect after a ShowEditProfileSuccessToast or Close
 * command. A caller that wants the icon to close the dialog must route it through its own state or
 * call onClose itself.
 */
@Composable
fun EditProfileDialog(uiState: EditProfileUiState,
                      onCloseClick: () -> Unit,
                      onFirstNameChange: (TextFieldValue) -> Unit,
                      onFirstNameFocusChange: (Boolean) -> Unit,
                      onLastNameChange: (TextFieldValue) -> Unit,
                      onLastNameFocusChange: (Boolean) -> Unit,
                      onPhoneChange: (TextFieldValue) -> Unit,
                      onPhoneFocusChange: (Boolean) -> Unit,
                      onSave: () -> Unit,
                      clearUIMessage: () -> Unit,
                      onClose: () -> Unit,
                      onCommandHandled: () -> Unit,
                      onResume: () -> Unit) {
    // The context is read from the composition and used for two things: resolving each field's
    // error into text and showing the success toast.
    val context = LocalContext.current
    // remember keeps one host across recompositions. XDSnackbar, the dismiss lambda and
    // HandleMessage must all share this same instance.
    val snackbarHostState = remember { SnackbarHostState() }

    DrawerContent {
        // Because of verticalScroll, content taller than the drawer's available height can still
        // be reached, including the save button.
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .background(color = XDThemeValues.colors.background)
                        .verticalScroll(rememberScrollState())
        ) {
            // The title has weight(1f), so it takes all leftover width and pushes the close icon
            // to the end of the row.
            Row(modifier = Modifier.padding(start = 24.dp, top = 4.dp, end = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                Text(
                        text = stringResource(id = ProfileResources.ProfileStringIds.edit_profile_title),
                        modifier = Modifier.weight(1f),
                        color = XDThemeValues.colors.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = XDThemeValues.typography.heading
                )
                XDIconButton(
                        onClick = onCloseClick,
                        variant = XDIconButton.Variant.Invisible,
                        palette = XDThemeValues.palettes.primary,
                        iconName = XDResources.Icon.Exit24,
                )
            }

            // Validation is derived from the error alone. When error is null the field shows
            // ValidationType.None and no message. When error is set, the field shows Error and the
            // error is resolved to text with the current context. ImeAction.Next lets the keyboard
            // move on to the last name field.
            XDTextInput(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    textFieldModifier = Modifier.fillMaxWidth(),
                    data = XDTextInput.Data(
                            text = uiState.firstNameInputData.text,
                            placeholder = stringResource(id = ProfileResources.ProfileStringIds.first_name),
                            floatingLabel = true,
                            inputMask = XDTextInput.InputMask.CapWords,
                            validationType = if (uiState.firstNameInputData.error == null) XDTextInput.ValidationType.None else XDTextInput.ValidationType.Error,
                            validationMessage = uiState.firstNameInputData.error?.resolve(context),
                            autofillTypes = listOf(XDTextInput.Data.AutofillType.PersonFirstName),
                            imeAction = ImeAction.Next,
                            size = XDTextInput.Size.L,
                            onValueChange = onFirstNameChange,
                            onFocusChanged = onFirstNameFocusChange,
                            testTag = "input_firstname"
                    )
            )

            spacer(16.dp)

            // This mirrors the first name input, changing only the text source, placeholder,
            // autofill type, callbacks and test tag.
            XDTextInput(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    textFieldModifier = Modifier.fillMaxWidth(),
                    data = XDTextInput.Data(
                            text = uiState.lastNameInputData.text,
                            placeholder = stringResource(id = ProfileResources.ProfileStringIds.last_name),
                            floatingLabel = true,
                            inputMask = XDTextInput.InputMask.CapWords,
                            validationType = if (uiState.lastNameInputData.error == null) XDTextInput.ValidationType.None else XDTextInput.ValidationType.Error,
                            validationMessage = uiState.lastNameInputData.error?.resolve(context),
                            autofillTypes = listOf(XDTextInput.Data.AutofillType.PersonLastName),
                            imeAction = ImeAction.Next,
                            size = XDTextInput.Size.L,
                            onValueChange = onLastNameChange,
                            onFocusChanged = onLastNameFocusChange,
                            testTag = "input_lastname"
                    )
            )

            spacer(16.dp)

            // Unlike the two name fields, this one sets no imeAction and adds InputType.Phone
            // together with the PhonePl mask. Its error handling follows the same null-or-Error
            // rule.
            XDTextInput(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    textFieldModifier = Modifier.fillMaxWidth(),
                    data = XDTextInput.Data(
                            text = uiState.phoneNumberInputData.text,
                            placeholder = stringResource(id = ProfileResources.ProfileStringIds.phone_number),
                            floatingLabel = true,
                            inputType = XDTextInput.InputType.Phone,
                            inputMask = XDTextInput.InputMask.PhonePl,
                            validationType = if (uiState.phoneNumberInputData.error == null) XDTextInput.ValidationType.None else XDTextInput.ValidationType.Error,
                            validationMessage = uiState.phoneNumberInputData.error?.resolve(context),
                            autofillTypes = listOf(XDTextInput.Data.AutofillType.PhoneNumber),
                            size = XDTextInput.Size.L,
                            onValueChange = onPhoneChange,
                            onFocusChanged = onPhoneFocusChange,
                            testTag = "input_phone"
                    )
            )

            // The gap before the save button is larger than the 16.dp gaps between the inputs.
            spacer(56.dp)

            // isLoading mirrors uiState.loading, and onSave is passed through as is, with no extra
            // check here.
            XDButton(
                    text = stringResource(id = ProfileResources.ProfileStringIds.save),
                    onClick = onSave,
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                    variant = XDButton.Variant.Primary,
                    palette = XDThemeValues.palettes.primary,
                    size = XDButton.Size.L,
                    isLoading = uiState.loading
            )

            spacer(18.dp)

            // Clears the message and hides the snackbar that is currently shown, if any
            val onSnackbarDismiss = remember<() -> Unit>(clearUIMessage) { {
                // The state's message is cleared before the visible snackbar is dismissed.
                // currentSnackbarData is null when nothing is showing, so dismiss is skipped in
                // that case. The lambda is keyed only on clearUIMessage because snackbarHostState
                // is already stable through remember.
                clearUIMessage()
                snackbarHostState.currentSnackbarData?.dismiss()
            } }

            // The snackbar draws whatever the shared host is showing and calls the dismiss lambda
            // when it is dismissed.
            XDSnackbar(
                    snackbarHostState = snackbarHostState,
                    onDismiss = onSnackbarDismiss
            )

            // HandleMessage is given the current uiMessage, which may be null, along with the
            // shared host. Its onMessage clears the message from the state through clearUIMessage.
            HandleMessage(message = uiState.uiMessage,
                    snackbarHostState = snackbarHostState,
                    onMessage = { clearUIMessage() })
        }
    }

    // The effect is keyed on the command, so recompositions while it stays set do not run it
    // again. Each command is acted on once here and then reported through
    // onCommandHandled.
    uiState.command?.let { command -> LaunchedEffect(command) {
        // The when handles both ProfileEvent cases. A success command shows a short toast and then
        // closes, while Close only closes.
        when (command) {
            EditProfileViewModel.ProfileEvent.ShowEditProfileSuccessToast -> {
                // The toast uses the context captured at the top of the composable and is shown
                // before onClose runs.
                Toast.makeText(context, ProfileResources.ProfileStringIds.edit_profile_success, Toast.LENGTH_SHORT).show()
                onClose()
            }
            EditProfileViewModel.ProfileEvent.Close -> {
                onClose()
            }
        }

        // onCommandHandled runs after either branch, so the caller is told only once onClose has
        // already been called.
        onCommandHandled()
    } }

    // onResume is passed straight through. This sits outside DrawerContent and the command effect,
    // at the end of the composable.
    ComposableLifecycle(onResume = onResume)
}

/**
 * This preview has no parameters and fills every callback with a no-op.
 */
@MethodMarker
@Composable
private fun EditProfileDialogPreview() {
    // The state has default InputData for all three fields, no message, no command and loading
    // false. Because command is null, the LaunchedEffect is never started in the preview.
    EditProfileDialog(
            uiState = EditProfileUiState(
                    firstNameInputData = InputData(),
                    lastNameInputData = InputData(),
                    phoneNumberInputData = InputData(),
                    uiMessage = null,
                    command = null,
                    loading = false
            ),
            onCloseClick = {},
            onFirstNameChange = {},
            onFirstNameFocusChange = {},
            onLastNameChange = {},
            onLastNameFocusChange = {},
            onPhoneChange = {},
            onPhoneFocusChange = {},
            onSave = {},
            clearUIMessage = {},
            onClose = {},
            onCommandHandled = {},
            onResume = {}
    )
}
