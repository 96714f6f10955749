/*
 * Renders a change-password drawer whose content comes entirely from ChangePasswordUIState, and
 * forwards every user action to the caller through lambdas, so the caller owns and updates all
 * state. The drawer stacks a title row with an exit button, two password inputs linked for
 * keyboard focus traversal, a strength indicator, a save button and a snackbar. Messages in
 * uiState.uiMessage reach the snackbar through HandleMessage and are cleared with clearUIMessage.
 * One-shot commands in uiState.command are run by HandleCommand, which clears each one after
 * acting. The header button calls onClose, while commands close the drawer through the separate
 * close callback.
 */
package pl.velvirix.feature.profile.change_password

import android.widget.Toast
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.R
import pl.velvirix.feature.profile.change_password.ChangePasswordViewModel.Command
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.PasswordStrength
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.XDPreviews
import pl.velvirix.ui.util.toAnnotatedString
import pl.velvirix.ui.verticalSpacer

/**
 * The two inputs report text, focus and visibility-toggle events separately, one callback per
 * field, and onSave has no arguments, so the caller must already hold both passwords from the
 * change callbacks.
 */
@Composable
fun ChangePasswordDialog(
  uiState: ChangePasswordUIState,
  onClose: () -> Unit,
  onCurrentPasswordChange: (TextFieldValue) -> Unit,
  onPasswordChange: (TextFieldValue) -> Unit,
  onCurrentPasswordFocusChange: (isFocused: Boolean) -> Unit,
  onPasswordFocusChange: (isFocused: Boolean) -> Unit,
  onShowCurrentPasswordClicked: () -> Unit,
  onShowPasswordClicked: () -> Unit,
  onSave: () -> Unit,
  clearUIMessage: () -> Unit,
  close: () -> Unit,
  onClearCommand: () -> Unit,
  onResume: () -> Unit,
) {
  // Used for getString and resolve while building the input data.
  val context = LocalContext.current

  // Remembered so the scroll position survives recomposition. The column scrolls so the save
  // button stays reachable on short screens.
  val scrollState = rememberScrollState()
  // createRefs is destructured into two requesters. They are remembered because focusProperties
  // links the first field to the second by identity, and a requester rebuilt on each recomposition
  // would not be attached to the second field.
  val (currentPasswordFocus, newPasswordFocus) = remember { FocusRequester.createRefs() }

  // One host state is shared by XDSnackbar, which displays snackbars, and HandleMessage, which
  // posts to it. Remembering it keeps a showing snackbar across recompositions.
  val snackbarHostState = remember { SnackbarHostState() }

  // ===========================================================================================
  // [Renders]
  // ===========================================================================================

  DrawerContent {
    Column(
      modifier =
      Modifier
        .fillMaxWidth()
        .verticalScroll(scrollState),
    ) {
      Row(
        modifier =
        Modifier.padding(
          start = 24.dp,
          top = 4.dp,
          end = 16.dp,
          bottom = 16.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // weight(1f) gives the title all leftover row width, which pushes the exit button to the
        // end.
        Text(
          text = stringResource(R.string.change_password_title),
          modifier = Modifier.weight(1f),
          color = XDThemeValues.colors.textPrimary,
          fontWeight = FontWeight.Bold,
          style = XDThemeValues.typography.header,
        )

        XDIconButton(
          iconName = XDResources.Icon.Exit24,
          onClick = onClose,
          variant = XDIconButton.Variant.Invisible,
          palette = XDThemeValues.palettes.primary,
        )
      }

      XDTextInput(
        modifier =
        Modifier
          .focusRequester(currentPasswordFocus)
          .focusProperties {
            // With ImeAction.Next on this field, the keyboard's next action moves focus to the
            // new-password input.
            next = newPasswordFocus
          }
          .padding(horizontal = 24.dp),
        textFieldModifier = Modifier.fillMaxWidth(),
        data =
        XDTextInput.Data(
          text = uiState.currentPasswordInputData.text,
          placeholder = stringResource(R.string.current_password),
          floatingLabel = true,
          onValueChange = onCurrentPasswordChange,
          trailing =
          XDTextInput.Trailing.Action(
            if (uiState.showCurrentPassword) {
              // The icon shows the action a tap performs: EyeOff while the text is visible, Eye
              // while it is masked.
              XDResources.Icon.EyeOff24
            } else {
              XDResources.Icon.Eye24
            },
            onShowCurrentPasswordClicked,
          ),
          accessibility = if (uiState.showCurrentPassword) {
            // The accessibility label follows the same flag as the icon, so it names the action a
            // tap performs.
            context.getString(R.string.hide_password)
          } else {
            context.getString(R.string.show_password)
          },
          inputType = XDTextInput.InputType.Password,
          inputMask =
          if (uiState.showCurrentPassword) {
            // The mask is dropped only while showCurrentPassword is true. The input type stays
            // Password in both cases, which keeps the password keyboard and autofill hints.
            XDTextInput.InputMask.None
          } else {
            XDTextInput.InputMask.Password
          },
          helperType = XDTextInput.HelperType.InfoText,
          helperText = uiState.lastPasswordChangeText.resolve(context),
          validationType =
          if (uiState.currentPasswordInputData.error != null) {
            // Any non-null error switches the field to the error style, and the same error is
            // resolved into the message shown below it.
            XDTextInput.ValidationType.Error
          } else {
            XDTextInput.ValidationType.None
          },
          validationMessage = uiState.currentPasswordInputData.error?.resolve(context),
          autofillTypes = listOf(XDTextInput.Data.AutofillType.Password),
          imeAction = ImeAction.Next,
          onFocusChanged = onCurrentPasswordFocusChange,
          testTag = "input_current_password",
        ),
      )

      verticalSpacer(height = 16.dp)

      // The last field sets no focus link and uses ImeAction.Done. Its autofill hint is
      // NewPassword rather than Password, so autofill services treat it as a password to save, not
      // one to fill in.
      XDTextInput(
        modifier =
        Modifier
          .focusRequester(newPasswordFocus)
          .padding(horizontal = 24.dp),
        textFieldModifier = Modifier.fillMaxWidth(),
        data =
        XDTextInput.Data(
          text = uiState.passwordInputData.text,
          placeholder = stringResource(R.string.new_password),
          floatingLabel = true,
          onValueChange = onPasswordChange,
          trailing =
          XDTextInput.Trailing.Action(
            if (uiState.showPassword) {
              XDResources.Icon.EyeOff24
            } else {
              XDResources.Icon.Eye24
            },
            onShowPasswordClicked,
          ),
          accessibility = if (uiState.showPassword) {
            context.getString(R.string.hide_password)
          } else {
            context.getString(R.string.show_password)
          },
          inputType = XDTextInput.InputType.Password,
          inputMask =
          if (uiState.showPassword) {
            XDTextInput.InputMask.None
          } else {
            XDTextInput.InputMask.Password
          },
          validationType =
          if (uiState.passwordInputData.error != null) {
            XDTextInput.ValidationType.Error
          } else {
            XDTextInput.ValidationType.None
          },
          validationMessage = uiState.passwordInputData.error?.resolve(context),
          autofillTypes = listOf(XDTextInput.Data.AutofillType.NewPassword),
          imeAction = ImeAction.Done,
          onFocusChanged = onPasswordFocusChange,
          testTag = "input_new_password",
        ),
      )

      // Bar count and variant come straight from passwordStrengthData. This composable computes no
      // strength itself.
      PasswordStrength(
        data = uiState.passwordStrengthData,
        modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp),
      )

      verticalSpacer(height = 56.dp)

      // While loading is true, the button shows its loading state.
      XDButton(
        text = stringResource(R.string.save),
        onClick = onSave,
        modifier =
        Modifier
          .fillMaxWidth()
          .padding(horizontal = 12.dp),
        variant = XDButton.Variant.Primary,
        palette = XDThemeValues.palettes.primary,
        size = XDButton.Size.L,
        isLoading = uiState.loading,
      )

      verticalSpacer(height = 18.dp)

      // Dismissing does two things: it clears the message in the UI state and it hides the
      // snackbar currently shown.
      XDSnackbar(
        snackbarHostState = snackbarHostState,
        onDismiss = {
          clearUIMessage()
          snackbarHostState.currentSnackbarData?.dismiss()
        },
      )

      // HandleMessage receives the current message and the shared host state, and calls
      // clearUIMessage once it has dealt with the message.
      pl.velvirix.lib_composables.HandleMessage(uiState.uiMessage, snackbarHostState) { clearUIMessage() }
    }
  }

  // ===========================================================================================
  // [Commands]
  // ===========================================================================================

  HandleCommand(
    command = uiState.command,
    onClose = close,
    clearCommand = onClearCommand,
  )

  // Resume events are forwarded to onResume, so the caller can refresh state, such as the
  // last-change text, when the screen returns.
  ComposableLifecycle(onResume = onResume)

  // ===========================================================================================
}

@XDPreviews
@Composable
private fun ChangePasswordDialogPreview() {
  // Sample state for previews: the current password is masked, the new one is shown in plain text,
  // and the strength bar is full at 8 bars with the Great variant.
  ChangePasswordDialog(
    uiState =
    ChangePasswordUIState(
      currentPasswordInputData =
      InputData(
        text = "atLeast8Chars".toAnnotatedString(),
      ),
      passwordInputData =
      InputData(
        text = "Password".toAnnotatedString(),
      ),
      showCurrentPassword = false,
      showPassword = true,
      passwordStrengthData =
      PasswordStrength.Data(
        barCount = 8,
        variant = PasswordStrength.Variant.Great,
      ),
      lastPasswordChangeText = resource(R.string.last_password_date_placeholder),
      loading = false,
      uiMessage = null,
      command = null,
    ),
    onClose = {},
    onCurrentPasswordChange = {},
    onPasswordChange = {},
    onCurrentPasswordFocusChange = {},
    onPasswordFocusChange = {},
    onShowCurrentPasswordClicked = {},
    onShowPasswordClicked = {},
    onSave = {},
    clearUIMessage = {},
    close = {},
    onClearCommand = {},
    onResume = {},
  )
}

/**
 * Runs a one-shot command from the UI state. Both command kinds end by calling onClose, which the
 * dialog wires to its close callback.
 */
@Composable
private fun HandleCommand(
  command: Command?,
  onClose: () -> Unit,
  clearCommand: () -> Unit,
) {
  val context = LocalContext.current

  // Keyed on the command, so the effect restarts only when the command value changes. A null
  // command does nothing.
  LaunchedEffect(command) {
    command?.let { currentCommand ->
      when (currentCommand) {
        Command.Close -> onClose()
        // A successful change first shows a short toast and then closes. A toast is used rather
        // than the drawer's snackbar because the snackbar disappears along with the drawer.
        Command.ShowPasswordChangedToast -> {
          Toast
            .makeText(
              context,
              R.string.password_changed_snackbar_message,
              Toast.LENGTH_SHORT,
            )
            .show()
          onClose()
        }
      }

      // Clearing resets the key to null. Without this, a second identical command such as Close
      // would equal the current key, so LaunchedEffect would not restart and the command would be
      // ignored.
      clearCommand()
    }
  }
}
