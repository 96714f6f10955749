/*
 * Shows a scrollable drawer form for entering a first name and a surname and for toggling consent
 * items, and it passes every edit and focus change to caller callbacks instead of keeping form
 * state itself. One-shot commands in uiState.command are handled inside a LaunchedEffect, which
 * either stores a login result, opens a PDF, navigates, closes or shows a prompt, and then clears
 * the command. UI messages reach a snackbar through a SnackbarHostState owned here and shared by
 * HandleMessage and XDSnackbar. The only local state is the visibility flag of the Google sign-in
 * interruption dialog.
 */
package pl.velvirix.ui.feature.login.fill_account_data

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import pl.velvirix.R
import pl.velvirix.lib_composables.Consent
import pl.velvirix.lib_composables.ConsentItem
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.login.LoginResult
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.spacer

/**
 * Stateless toward the form: the text, the errors and the consent list all come from uiState, and
 * user actions leave only through the callbacks, so the caller's state holder decides what is
 * shown.
 */
@Composable
internal fun FillAccountDataDialog(
    uiState: FillAccountDataUiState,
    onSurnameChange: (TextFieldValue) -> Unit,
    onSurnameFocusChange: (Boolean) -> Unit,
    onNameChange: (TextFieldValue) -> Unit,
    onNameFocusChange: (Boolean) -> Unit,
    onConsentClick: (ConsentItem) -> Unit,
    onLinkClick: (String) -> Unit,
    onRegulationClick: () -> Unit,
    onNavigate: (NavigationCommand) -> Unit,
    onClose: () -> Unit,
    onBack: () -> Unit,
    clearCommand: () -> Unit,
    clearUIMessage: () -> Unit,
    setResult: (requestKey: String, result: LoginResult) -> Unit,
    onRegistrationSuccessful: () -> Unit,
    onGoogleSignInInterruptionDialogPrimaryButtonClick: () -> Unit
) {

    // Used for two things: turning error objects into display strings and starting the PDF viewer
    // activity.
    val context = LocalContext.current
    // Remembered so that the same host outlives recomposition, because the effect that posts
    // messages and the view that draws them must use one instance.
    val snackbarState = remember { SnackbarHostState() }

    // Set to true only by the ShowGoogleSignInInterruptionDialog command and set to false by the
    // dialog's secondary button or dismiss. Plain remember keeps it across recomposition but not
    // across activity recreation.
    var dialogVisible by remember { mutableStateOf(false) }

    // The system back gesture goes to onBack, not to the default back dispatch.
    BackHandler(onBack = onBack)

    DrawerContent {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
        ){
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A non-null nameInputData.error switches the field to Error styling and shows
                // that error as the message. With a null error, the styling is None and there is
                // no message.
                XDTextInput(
                    modifier = Modifier
                        .padding(horizontal = 24.dp),
                    textFieldModifier = Modifier
                        .testTag("input_name")
                        .fillMaxWidth(),
                    data = XDTextInput.Data(
                        text = uiState.nameInputData.text,
                        placeholder = stringResource(R.string.hint_name),
                        onValueChange = onNameChange,
                        fieldPolicy = XDTextInput.FieldPolicy.Required,
                        inputMask = XDTextInput.InputMask.CapWords,
                        validationType = if(uiState.nameInputData.error != null) XDTextInput.ValidationType.Error else XDTextInput.ValidationType.None,
                        validationMessage = uiState.nameInputData.error?.resolve(context),
                        autofillTypes = listOf(XDTextInput.Data.AutofillType.PersonFirstName),
                        imeAction = ImeAction.Next,
                        onFocusChanged = onNameFocusChange
                    )
                )

                // 16dp gap between the name and surname fields.
                spacer(size = 16.dp)

                // Uses the same error-to-validation mapping as the name field but with last-name
                // autofill. No imeAction is passed, so the component's own default applies.
                XDTextInput(
                    modifier = Modifier
                        .padding(horizontal = 24.dp),
                    textFieldModifier = Modifier
                        .testTag("input_surname")
                        .fillMaxWidth(),
                    data = XDTextInput.Data(
                        text = uiState.surnameInputData.text,
                        placeholder = stringResource(R.string.hint_lastname),
                        onValueChange = onSurnameChange,
                        fieldPolicy = XDTextInput.FieldPolicy.Required,
                        inputMask = XDTextInput.InputMask.CapWords,
                        validationType = if(uiState.surnameInputData.error != null) XDTextInput.ValidationType.Error else XDTextInput.ValidationType.None,
                        validationMessage = uiState.surnameInputData.error?.resolve(context),
                        autofillTypes = listOf(XDTextInput.Data.AutofillType.PersonLastName),
                        onFocusChanged = onSurnameFocusChange
                    )
                )

                // 24dp gap between the surname field and the consent rows.
                spacer(size = 24.dp)

                // One Consent row per item, in list order, and an empty list draws nothing. Each
                // onClick lambda captures its own item, so a click reports the exact item that was
                // tapped.
                uiState.consentItems.forEach { consentItem ->

                    Consent(
                        item = consentItem,
                        onClick = { onConsentClick(consentItem) },
                        onLinkClick = onLinkClick,
                        onRegulationClick = onRegulationClick,
                        modifier = Modifier
                            .padding(horizontal = 8.dp),
                    )
                }

                // 24dp of trailing space after the last consent row.
                spacer(size = 24.dp)

            }

            // On dismiss, the message in state is cleared first and then the visible snackbar, if
            // there is one, is dismissed. currentSnackbarData is null when nothing is showing.
            XDSnackbar(
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                snackbarHostState = snackbarState,
                onDismiss = {
                    clearUIMessage()
                    snackbarState.currentSnackbarData?.dismiss()
                }
            )

            // Once HandleMessage reports the message through onMessage, uiMessage is cleared in
            // state.
            HandleMessage(
                message = uiState.uiMessage,
                snackbarHostState = snackbarState,
                onMessage = { clearUIMessage() }
            )
        }


        // Keyed on command, so the block runs again whenever the command changes. A null command
        // does nothing.
        LaunchedEffect(uiState.command){
            uiState.command?.let {
                when (it) {
                    is FillAccountDataViewModel.ViewEffect.RegistrationSuccessful -> {
                        // The positional arguments are true, false, the trigger and the connected
                        // flag, stored under the "loginFragmentResult" key. The result is set
                        // before onRegistrationSuccessful, so it is already recorded when that
                        // callback runs.
                        setResult(
                            "loginFragmentResult",
                            LoginResult(
                                true,
                                false,
                                it.loginTrigger,
                                it.accountConnected
                            )
                        )
                        // Runs only after setResult has returned.
                        onRegistrationSuccessful()
                    }
                    is FillAccountDataViewModel.ViewEffect.OpenPdf -> context.startActivity(
                        Intent(Intent.ACTION_VIEW).apply {
                            // The URL from the command becomes the intent data, and the system
                            // picks the viewer for ACTION_VIEW.
                            data = Uri.parse(it.url)
                        }
                    )
                    is FillAccountDataViewModel.ViewEffect.NavigateTo -> onNavigate(it.navigationCommand)
                    is FillAccountDataViewModel.ViewEffect.ShowGoogleSignInInterruptionDialog -> dialogVisible = true
                    is FillAccountDataViewModel.ViewEffect.Close -> onClose()
                }

                // Resetting the command to null after each branch lets a later command equal to
                // this one change the key again and be handled.
                clearCommand()
            }
        }


        // The dialog is part of the composition only while the flag is true. Both the secondary
        // button and dismiss hide it, and the primary action goes to the caller.
        if (dialogVisible) {
            GoogleSignInInterruptionDialog(
                onPrimaryClick = onGoogleSignInInterruptionDialogPrimaryButtonClick,
                onSecondaryClick = { dialogVisible = false },
                onDismiss = { dialogVisible = false }
            )
        }
    }
}


/**
 * A thin wrapper that fills the shared Dialog with three string resources and joins its two
 * buttons and its dismiss action to the given callbacks.
 */
@Composable
private fun GoogleSignInInterruptionDialog(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // The primary button, the secondary button and dismiss each map to their own callback, so
    // dismiss is handled apart from the secondary button.
    Dialog(
        dialogData = DialogData(
            message = stringResource(R.string.google_sign_in_interruption_dialog_message),
            primaryButtonData = DialogData.ButtonData(
                text = stringResource(R.string.google_sign_in_interruption_dialog_primary_button),
                onClick = onPrimaryClick
            ),
            secondaryButtonData = DialogData.ButtonData(
                text = stringResource(R.string.google_sign_in_interruption_dialog_secondary_button),
                onClick = onSecondaryClick
            ),
            onDismiss = onDismiss
        )
    )
}
