/*
 * Renders the product availability screen for a temporarily unavailable product as a toolbar over
 * a lazy list, where the row composable is chosen by the runtime type of each entry in
 * uiState.items. The screen keeps no business state: user input and clicks go out through
 * callbacks, and the next uiState comes back in. Error messages and one-shot commands arrive
 * through uiState and are acknowledged with clearUIMessage and clearCommand. Only two things are
 * held locally: the snackbar host state and whether the product info dialog is showing.
 */
package pl.velvirix.ui.feature.product.availability.temporarily_unavailable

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

import pl.velvirix.R
import pl.velvirix.lib_composables.AppToolbar
import pl.velvirix.lib_composables.BasicProductInfo
import pl.velvirix.lib_composables.BasicProductInfoRow
import pl.velvirix.lib_composables.LoadingOverlay
import pl.velvirix.lib_composables.OnLifecycleEvent
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.UiMessageEffect
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.lib_ui_common.deferrableStringOfRes
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.delegate.NavigationRow
import pl.velvirix.ui.AppSnackbarHost
import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.Divider
import pl.velvirix.ui.MessageDialog
import pl.velvirix.ui.MessageDialogParams
import pl.velvirix.ui.common.IconSource
import pl.velvirix.ui.common.ScreenPreview
import pl.velvirix.ui.common.composable.CheckboxDelegate
import pl.velvirix.ui.common.composable.CheckboxItem
import pl.velvirix.ui.common.composable.CheckboxRow
import pl.velvirix.ui.common.delegate.ButtonItem
import pl.velvirix.ui.common.delegate.ButtonRow
import pl.velvirix.ui.feature.product.availability.temporarily_unavailable.composables.HeaderItem
import pl.velvirix.ui.feature.product.availability.temporarily_unavailable.composables.HeaderSection
import pl.velvirix.ui.feature.product.availability.temporarily_unavailable.composables.InputsItem
import pl.velvirix.ui.feature.product.availability.temporarily_unavailable.composables.InputsSection

/**
 * Stateless entry point. Every list row, the loading flag, the error message and the pending
 * command come from uiState. The caller must consume the events it receives and push updated state
 * back, otherwise inputs and checkboxes will not visibly change.
 */
@Composable
internal fun ProductTemporarilyUnavailableDescriptionScreen(
    uiState: ProductTemporarilyUnavailableDescriptionUiState,
    onToolbarNavigationIconClick: () -> Unit,
    onNotifyButtonClick: () -> Unit,
    onCheckboxClickEvent: (item: CheckboxItem) -> Unit,
    onCheckboxInfoButtonClick: () -> Unit,
    onNavigationItemClick: (item: NavigationItem) -> Unit,
    onEmailChange: (text: TextFieldValue) -> Unit,
    onEmailFocusChange: (isFocused: Boolean) -> Unit,
    onPhoneNumberChange: (text: TextFieldValue) -> Unit,
    onPhoneNumberFocusChange: (isFocused: Boolean) -> Unit,
    clearUIMessage: () -> Unit,
    clearCommand: () -> Unit,
    onDialogDismissed: () -> Unit,
    onResume: () -> Unit,
) {
    // A single host state is shared by AppSnackbarHost and UiMessageEffect below, so messages are
    // shown in and dismissed from the same snackbar. remember keeps it across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // Local flag rather than uiState: it is set by the ShowDialog command and cleared by the
    // dialog's onDismiss.
    var isProductInfoDialogVisible by remember { mutableStateOf(false) }
    // May be null when no soft keyboard controller is provided, which is why it is only used
    // through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The loading overlay is emitted after the list inside the content lambda, so it is drawn over
    // the rows while uiState.isLoading is true.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppToolbar(
                title = stringResource(R.string.label_product_availability),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick),
            )
        },
        containerColor = AppTheme.colors.background,
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
            ) {
                // The index is kept only to look ahead one entry for the divider rule below.
                // Entries that match none of the branches fall through to else and render nothing,
                // but they can still get a divider when a NavigationItem follows them. For
                // example, with [HeaderItem, NavigationItem, NavigationItem], index 0 gets a
                // divider because the next entry is navigation, and indices 1 and 2 each get one
                // because they are navigation. The result is three dividers.
                itemsIndexed(uiState.items) { index, item ->
                    when (item) {
                        is ButtonItem -> ButtonRow(
                            item = item,
                            onClick = {
                                keyboardController?.hide()
                                onNotifyButtonClick()
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                        )

                        is CheckboxItem -> CheckboxRow(
                            item = item,
                            clickEvents = object : CheckboxDelegate.ClickEvents {
                                // Only checkbox toggles and info button presses are forwarded. The
                                // info callback drops the item, so the caller cannot tell which
                                // checkbox's info button was pressed.
                                override fun onCheckboxClick(item: CheckboxItem) = onCheckboxClickEvent(item)
                                override fun onInfoButtonClick(item: CheckboxItem) = onCheckboxInfoButtonClick()
                                // Link and label clicks are absorbed here, so tapping a label does
                                // not toggle the checkbox through this delegate.
                                override fun onLinkClick(uri: String) {}
                                override fun onLabelClick(item: CheckboxItem) {}
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                        )

                        is NavigationItem -> NavigationRow(
                            item = item,
                            onItemClick = onNavigationItemClick,
                            modifier = Modifier
                                .fillMaxWidth()
                        )

                        is InputsItem -> InputsSection(
                            uiState = item,
                            onEmailChange = onEmailChange,
                            onEmailFocusChange = onEmailFocusChange,
                            onPhoneNumberChange = onPhoneNumberChange,
                            onPhoneNumberFocusChange = onPhoneNumberFocusChange,
                            modifier = Modifier
                                .fillMaxWidth()
                        )

                        is HeaderItem -> HeaderSection(
                            uiState = item,
                            modifier = Modifier
                                .fillMaxWidth()
                        )

                        is BasicProductInfo -> BasicProductInfoRow(
                            description = item,
                            modifier = Modifier
                                .fillMaxWidth()
                        )

                        else -> Unit
                    }

                    // Navigation items are separated from each other and from the item above them
                    if (item is NavigationItem ||
                        uiState.items.getOrNull(index + 1) is NavigationItem
                    ) Divider()
                }
            }

            LoadingOverlay(
                isLoading = uiState.isLoading,
                modifier = Modifier
                    .padding(paddingValues),
            )
        },
    )

    // On dismissal, the message is cleared in uiState first and then any snackbar still shown by
    // this host state is dismissed.
    AppSnackbarHost(
        snackbarHostState = snackbarHostState,
        onDismissed = {
            clearUIMessage()
            snackbarHostState.currentSnackbarData?.dismiss()
        },
    )

    // Uses the same snackbarHostState as the host above. clearUIMessage is passed as the
    // after-shown callback.
    UiMessageEffect(
        message = uiState.errorMessage,
        snackbarHostState = snackbarHostState,
        onMessageShown = { clearUIMessage() },
    )

    // Keyed on the command value, so the block runs again only when uiState.command changes to a
    // different value.
    LaunchedEffect(uiState.command) {
        // A null command means there is nothing to handle, so the block does nothing.
        uiState.command?.let { command ->
            if (command == ProductTemporarilyUnavailableDescriptionViewModel.Event.ShowDialog) {
                // ShowDialog is the only command acted on here.
                isProductInfoDialogVisible = true
            }
            // Runs for every non-null command, including ones other than ShowDialog. This means
            // any command is consumed once it reaches this screen, even if the screen ignores it.
            clearCommand()
        }
    }

    // Reads the local flag, so the dialog's visibility does not depend on uiState after the
    // command has been cleared.
    if (isProductInfoDialogVisible) {
        // The confirm button reports to the caller through onDialogDismissed. A dismiss request
        // from outside the button only resets the local flag.
        MessageDialog(
            state = MessageDialogParams(
                description = stringResource(R.string.product_temporarily_unavailable_notify_dialog_message),
                confirmButton = MessageDialogParams.Button(
                    text = stringResource(R.string.ok),
                    onClick = onDialogDismissed,
                ),
                onDismiss = { isProductInfoDialogVisible = false },
            ),
        )
    }

    // Forwards resume events of the hosting lifecycle to the caller, for example so state can be
    // refreshed when the user returns to the screen.
    OnLifecycleEvent(
        onResume = onResume,
    )
}

/**
 * Preview with one entry of each rendered type, in the order the screen is laid out. It ends with
 * two NavigationItems, so dividers appear after the second HeaderItem and after each navigation
 * row.
 */
@ScreenPreview
@Composable
private fun ProductTemporarilyUnavailableDescriptionScreenPreview() {
    // All callbacks are no-ops, so clicking or typing in the preview does not change what is
    // shown.
    ProductTemporarilyUnavailableDescriptionScreen(
        uiState = ProductTemporarilyUnavailableDescriptionUiState(
            items = listOf(
                BasicProductInfo(
                    backgroundImageUrl = "",
                    productName = "Szamszung S69",
                    null,
                ),
                HeaderItem(
                    title = deferrableStringOfRes(
                        R.string.product_temporarily_unavailable_notify_title
                    ),
                    subtitle = deferrableStringOfRes(
                        R.string.product_temporarily_unavailable_notify_subtitle
                    ),
                ),
                InputsItem(
                    emailInput = InputData(),
                    phoneInput = InputData(),
                ),
                CheckboxItem(
                    label = deferrableStringOf(
                        text = "Wyra\u017cam zgod\u0119 na co\u015btam",
                    ),
                    isChecked = false,
                    description = null,
                    isError = false,
                    isRequired = false,
                ),
                ButtonItem(
                    label = deferrableStringOfRes(
                        R.string.product_temporarily_unavailable_notify_button
                    ),
                    isLoading = false,
                ),
                HeaderItem(
                    title = deferrableStringOfRes(
                        R.string.product_temporarily_unavailable_contact_title
                    ),
                    subtitle = deferrableStringOfRes(
                        R.string.product_temporarily_unavailable_contact_subtitle
                    ),
                ),
                NavigationItem(
                    title = deferrableStringOf(
                        text = "123 456 789",
                    ),
                    icon = IconSource.Drawable(
                        resId = R.drawable.ic_headphones_24
                    ),
                ),
                NavigationItem(
                    title = deferrableStringOfRes(
                        R.string.contact_email
                    ),
                    icon = IconSource.Drawable(
                        resId = R.drawable.ic_email_24
                    ),
                ),
            ),
            command = null,
            errorMessage = null,
            isLoading = false,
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
