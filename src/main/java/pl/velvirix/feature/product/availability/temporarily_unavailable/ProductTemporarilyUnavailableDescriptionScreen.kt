/*
 * Renders the screen for a product that is temporarily unavailable: a toolbar, a lazy list built
 * from uiState.items, a loading bar, a snackbar, a confirmation dialog and a resume hook. The
 * screen is stateless apart from the snackbar host and the dialog flag; every user action is
 * forwarded through a callback parameter, and the caller is expected to update uiState in
 * response. The snackbar host is shared by HandleMessage, which receives uiState.uiMessage, and
 * XDSnackbar, which draws it. uiState.command is consumed once by a keyed effect, which turns one
 * command value into the local dialog flag and then asks the caller to clear it.
 */
package pl.velvirix.feature.product.availability.temporarily_unavailable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.availability.temporarily_unavailable.composables.ContactForm
import pl.velvirix.feature.product.availability.temporarily_unavailable.composables.ContactFormItem
import pl.velvirix.feature.product.availability.temporarily_unavailable.composables.SectionDescription
import pl.velvirix.feature.product.availability.temporarily_unavailable.composables.SectionDescriptionItem
import pl.velvirix.lib_composables.BasicProductInfo
import pl.velvirix.lib_composables.BasicProductInfoItem
import pl.velvirix.lib_composables.Button
import pl.velvirix.lib_composables.ButtonItem
import pl.velvirix.lib_composables.CallbackHolder
import pl.velvirix.lib_composables.Checkbox
import pl.velvirix.lib_composables.CheckboxItem
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.delegate.Navigation
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.MethodMarkerSecondary

/**
 * Takes one UI state and fourteen callbacks, all of them event sinks. Of those invoked from this
 * function's own code, clearUIMessage and clearCommand are the acknowledgements the caller must
 * honour, or a message or command stays in uiState; the rest report clicks, text edits and focus
 * changes from the list items.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
internal fun ProductTemporarilyUnavailableDescriptionScreen(
    uiState: ProductTemporarilyUnavailableDescriptionUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onNotifyButtonClick: () -> Unit,
    onCheckboxClickEvent: (CheckboxItem) -> Unit,
    onCheckboxInfoButtonClick: () -> Unit,
    onNavigationItemClick: (NavigationItem) -> Unit,
    onEmailChange: (TextFieldValue) -> Unit,
    onEmailFocusChange: (Boolean) -> Unit,
    onPhoneNumberChange: (TextFieldValue) -> Unit,
    onPhoneNumberFocusChange: (Boolean) -> Unit,
    clearUIMessage: () -> Unit,
    clearCommand: () -> Unit,
    onDialogDismissed: () -> Unit,
    onResume: () -> Unit,
) {
    // Remembered so the same host survives recomposition; both XDSnackbar and HandleMessage must
    // receive this one instance, or messages would be shown on a host nobody draws.
    val snackbarMessageSource = remember { SnackbarHostState() }
    // Plain remember rather than rememberSaveable, so the flag is lost if the composition is
    // recreated, for example on a configuration change. It is set to true only by the command
    // effect below and back to false only by the dialog's onDismiss.
    var dialogVisible by remember { mutableStateOf(false) }
    // May be null when no software keyboard controller is available, which is why it is used with
    // a safe call.
    val localSoftwareKeyboardController = LocalSoftwareKeyboardController.current

    // Both the list and the loading bar receive the Scaffold's paddingValues, so each sits below
    // the toolbar instead of under it.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(id = R.string.temporarily_unavailable_toolbar_title),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Exit(
                    onClick = onToolbarNavigationIconClick,
                ),
            )
        },
        containerColor = XDTheme.colors.background,
        content = { paddingValues ->
            LazyColumn(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
                // No key is given, so items are identified by position; the index is needed only
                // for the lookahead below. An item matching none of the when branches draws
                // nothing, yet the divider check still applies to it.
                itemsIndexed(uiState.items) { index, item ->
                    when (item) {
                        is ButtonItem -> {
                            // The Button's own click argument is ignored. The keyboard, typically
                            // open from the contact form fields, is hidden before the notify
                            // callback runs; with a null controller only the callback runs.
                            Button(
                                item = item,
                                onClick = { _ ->
                                    localSoftwareKeyboardController?.hide()
                                    onNotifyButtonClick()
                                },
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                        is CheckboxItem -> {
                            // The checkbox reports through a callback object rather than lambdas.
                            // Only two of its four callbacks reach this screen's parameters,
                            // onNavigate and onClose, mapped below.
                            Checkbox(
                                item = item,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = 16.dp,
                                        vertical = 8.dp,
                                    ),
                                listener = object : CallbackHolder.Callbacks {
                                    override fun onMessage(type: String) {
                                    }

                                    // The item argument is dropped; the info-button callback takes
                                    // no parameters.
                                    override fun onNavigate(item: CheckboxItem) {
                                        onCheckboxInfoButtonClick()
                                    }

                                    override fun onOpen(item: CheckboxItem) {
                                    }

                                    // The tapped CheckboxItem is passed on unchanged, so the
                                    // caller sees the state the checkbox had when tapped and
                                    // decides the new checked value itself.
                                    override fun onClose(item: CheckboxItem) {
                                        onCheckboxClickEvent(item)
                                    }
                                },
                            )
                        }
                        is NavigationItem -> {
                            // The NavigationItem is handed straight to the caller's click
                            // callback, so the caller tells the phone entry from the contact entry
                            // by the item it receives.
                            Navigation(
                                item = item,
                                onClick = onNavigationItemClick,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                        is ContactFormItem -> {
                            // All four contact form callbacks pass through unchanged; email and
                            // phone text arrive as TextFieldValue, which carries selection as well
                            // as text.
                            ContactForm(
                                item = item,
                                onEmailChange = onEmailChange,
                                onEmailFocusChange = onEmailFocusChange,
                                onPhoneNumberChange = onPhoneNumberChange,
                                onPhoneNumberFocusChange = onPhoneNumberFocusChange,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                        is SectionDescriptionItem -> {
                            SectionDescription(
                                item = item,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                        is BasicProductInfoItem -> {
                            BasicProductInfo(
                                item = item,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }

                    // Worked example for the preview list [..., Section, Nav, Nav]. A divider
                    // follows Section because the next item is a Nav, then one follows each Nav.
                    // getOrNull returns null past the end, and null is not a NavigationItem, so
                    // the last item never fails the lookahead.
                    val isNextItemNavigationItem =
                        uiState.items.getOrNull(index + 1) is NavigationItem

                    // Navigation items are separated from each other and from the preceding item
                    if (item is NavigationItem || isNextItemNavigationItem) {
                        // One divider is drawn per qualifying item, directly after it inside the
                        // same lazy item slot.
                        XDDivider()
                    }
                }
            }

            LoadingBar(
                visible = uiState.loading,
                modifier = Modifier.padding(paddingValues),
            )
        },
    )

    // On dismissal the message is cleared in uiState first and only then is the snackbar currently
    // on screen, if there is one, dismissed.
    XDSnackbar(
        snackbarHostState = snackbarMessageSource,
        onDismiss = {
            clearUIMessage()

            snackbarMessageSource.currentSnackbarData?.dismiss()
        },
    )

    // Receives the current uiMessage and the shared host; clearUIMessage is passed as onMessage,
    // so a message is meant to be shown once and then removed from uiState.
    pl.velvirix.lib_composables.HandleMessage(
        message = uiState.uiMessage,
        snackbarHostState = snackbarMessageSource,
        onMessage = { clearUIMessage() },
    )

    // This effect is keyed on the command, so it runs again only when the command value changes.
    // Clearing it afterwards resets it to null, so the same command can trigger the dialog again
    // later. Commands other than ShowNotifyRequestSentSuccessfullyDialog are cleared without any
    // visible effect.
    LaunchedEffect(uiState.command) {
        // A null command does nothing, and clearCommand is not called for it.
        uiState.command?.let { command ->
            if (command == ProductTemporarilyUnavailableDescriptionViewModel.DialogState.ShowNotifyRequestSentSuccessfullyDialog) {
                dialogVisible = true
            }

            // Runs for every non-null command, whether or not it opened the dialog.
            clearCommand()
        }
    }

    // The dialog is composed only while the flag is true; leaving composition removes it from the
    // screen.
    if (dialogVisible) {
        // with scopes the built DialogData as this so it can be passed to Dialog. Both strings are
        // resolved on every recomposition while the dialog is visible.
        with(
            DialogData(
                message = stringResource(id = R.string.temporarily_unavailable_notify_request_sent_message),
                primaryButtonData = DialogData.ButtonData(
                    text = stringResource(id = R.string.temporarily_unavailable_dialog_button),
                    onClick = onDialogDismissed,
                ),
                onDismiss = { dialogVisible = false },
            ),
        ) {
            // The primary button calls only onDialogDismissed, while the local flag changes only
            // through onDismiss, so whether the button also closes the dialog depends on how
            // Dialog wires the two.
            Dialog(dialogData = this)
        }
    }

    // onResume is forwarded on lifecycle resume, which gives the caller a chance to refresh
    // uiState each time the screen comes back to the foreground.
    ComposableLifecycle(
        onResume = onResume,
    )
}

/**
 * Every callback is a no-op and command and uiMessage are null, so the preview shows only the
 * static list with no dialog, snackbar or loading bar.
 */
@Composable
@MethodMarkerSecondary
private fun ProductTemporarilyUnavailableDescriptionScreenPreview() {
    // This sample list has the same shape as uiState.items. The two trailing NavigationItem
    // entries exercise the divider rule, and price is null.
    ProductTemporarilyUnavailableDescriptionScreen(
        uiState = ProductTemporarilyUnavailableDescriptionUIState(
            items = listOf(
                BasicProductInfoItem(
                    productPhotoUrl = "",
                    productName = "Szamszung S69",
                    productPrice = null,
                ),
                SectionDescriptionItem(
                    title = resource(R.string.temporarily_unavailable_description_title),
                    subtitle = resource(R.string.temporarily_unavailable_description_subtitle),
                ),
                ContactFormItem(
                    emailInputData = InputData(),
                    phoneNumberInputData = InputData(),
                ),
                CheckboxItem(
                    text = "Wyrażam zgodę na cośtam".toDeferrableString(),
                    isChecked = false,
                ),
                ButtonItem(
                    text = resource(R.string.temporarily_unavailable_notify_button),
                ),
                SectionDescriptionItem(
                    title = resource(R.string.temporarily_unavailable_contact_title),
                    subtitle = resource(R.string.temporarily_unavailable_contact_subtitle),
                ),
                NavigationItem(
                    text = "123 456 789".toDeferrableString(),
                    imageResource = ImageSource.Resource(
                        res = R.drawable.ic_phone,
                    ),
                ),
                NavigationItem(
                    text = resource(R.string.temporarily_unavailable_contact_navigation_text),
                    imageResource = ImageSource.Resource(
                        res = R.drawable.ic_contact,
                    ),
                ),
            ),
            uiMessage = null,
            command = null,
            loading = false,
        ),
        onToolbarNavigationIconClick = {},
        onNotifyButtonClick = {},
        onCheckboxClickEvent = {},
        onCheckboxInfoButtonClick = {},
        onNavigationItemClick = {},
        onEmailChange = {},
        onEmailFocusChange = {},
        onPhoneNumberChange = {},
        onPhoneNumberFocusChange = {},
        clearUIMessage = {},
        clearCommand = {},
        onDialogDismissed = {},
        onResume = {},
    )
}
