/*
 * Draws the add-gift-card dialog inside DrawerContent from a single AddGiftCardUiState, and sends
 * every user action back out through a callback instead of holding any input state itself. The
 * card number and PIN fields, the error alert, the loading state and the action label are all read
 * from uiState. One-shot work reaches the screen as uiState.command, which a LaunchedEffect
 * carries out and then acknowledges with clearCommand. Messages go through a remembered
 * SnackbarHostState and are acknowledged with clearUIMessage, and a preview renders the dialog
 * with an error alert and empty inputs.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.xdClickable
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card.composables.ErrorAlert
import pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card.composables.ErrorAlertType
import pl.velvirix.ui.spacer
import app.text.DOT
import app.text.SPACE

/**
 * Result key passed to onCloseWithResult together with the value true when the command is
 * CloseWithResult; whoever reads the result must look it up under this same string.
 */
internal const val giftCardAddedResultKey = "GiftCardAddedResultKey"

/**
 * Callbacks fall into two groups: on*Click and on*Change report user intent for the view model to
 * handle, while onClose, onCloseWithResult and openGiftCardUsageConditions are only called from
 * the command effect below, once the view model has decided what to do.
 */
@Composable
internal fun AddGiftCardDialog(
    uiState: AddGiftCardUiState,
    onCloseClick: () -> Unit,
    onErrorAlertCloseClick: () -> Unit,
    onCardNumberChange: (TextFieldValue) -> Unit,
    onCardNumberFocusChange: (Boolean) -> Unit,
    onPinChange: (TextFieldValue) -> Unit,
    onPinFocusChange: (Boolean) -> Unit,
    onGiftCardUsageConditionsClick: () -> Unit,
    onActionClick: () -> Unit,
    onClose: () -> Unit,
    onCloseWithResult: (key: String, result: Any) -> Unit,
    openGiftCardUsageConditions: (route: AddGiftCardRoute) -> Unit,
    clearUIMessage: () -> Unit,
    clearCommand: () -> Unit,
) {
    // Needed because error messages and the action label are resource wrappers that are resolved
    // with resolve(context), not with stringResource.
    val context = LocalContext.current
    // Remembered so the same host, and any snackbar it is showing, survives recomposition;
    // XDSnackbar and HandleMessage both use this one instance.
    val snackbarHostState = remember { SnackbarHostState() }

    DrawerContent {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(XDThemeValues.color.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 4.dp, end = 12.dp, bottom = 8.dp),
            ) {
                Text(
                    text = stringResource(R.string.add_gift_card_header),
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 8.dp),
                    color = XDThemeValues.color.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.heading,
                )

                spacer(8.dp)

                XDIconButton(
                    onClick = onCloseClick,
                    variant = XDIconButton.Variant.Invisible,
                    palette = XDThemeValues.colorPalette.neutral,
                    iconName = XDResources.Icon.Exit24,
                )
            }

            spacer(8.dp)

            // The alert and its trailing spacer are both inside let, so when errorAlert is null
            // the inputs move up with no extra gap.
            uiState.errorAlert?.let {
                ErrorAlert(
                    type = it,
                    onCloseClick = onErrorAlertCloseClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 0.dp, horizontal = 24.dp),
                )

                spacer(8.dp)
            }

            XDTextInput(
                data = XDTextInput.Data(
                    text = uiState.cardNumberInputData.text,
                    placeholder = stringResource(R.string.add_gift_card_card_number),
                    floatingLabel = true,
                    onValueChange = onCardNumberChange,
                    onFocusChanged = onCardNumberFocusChange,
                    inputType = XDTextInput.InputType.Number,
                    inputMask = XDTextInput.InputMask.CardNumber,
                    validationType = if (uiState.loading) {
                        XDTextInput.ValidationType.Loading
                    } else if (uiState.cardNumberInputData.error != null) {
                        XDTextInput.ValidationType.Error
                    } else {
                        XDTextInput.ValidationType.None
                    },
                    validationMessage = uiState.cardNumberInputData.error?.resolve(context),
                    imeAction = ImeAction.Next,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 0.dp, horizontal = 24.dp),
                textFieldModifier = Modifier.fillMaxWidth(),
            )

            spacer(8.dp)

            // Same structure and same Loading-over-Error order as the card number field, but with
            // the Pin mask and its own error and callbacks.
            XDTextInput(
                data = XDTextInput.Data(
                    text = uiState.pinInputData.text,
                    placeholder = stringResource(R.string.add_gift_card_pin),
                    floatingLabel = true,
                    onValueChange = onPinChange,
                    onFocusChanged = onPinFocusChange,
                    inputType = XDTextInput.InputType.Number,
                    inputMask = XDTextInput.InputMask.Pin,
                    validationType = if (uiState.loading) {
                        XDTextInput.ValidationType.Loading
                    } else if (uiState.pinInputData.error != null) {
                        XDTextInput.ValidationType.Error
                    } else {
                        XDTextInput.ValidationType.None
                    },
                    validationMessage = uiState.pinInputData.error?.resolve(context),
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 0.dp, horizontal = 24.dp),
                textFieldModifier = Modifier.fillMaxWidth(),
            )

            spacer(16.dp)

            // The sentence is built as first part, a space, the underlined second part and a
            // period; the click modifier sits on the whole Text, so tapping anywhere on it, not
            // only the underlined words, calls onGiftCardUsageConditionsClick.
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.add_gift_card_conditions_first_part))
                    append(String.SPACE)

                    withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                        append(stringResource(R.string.add_gift_card_conditions_second_part))
                    }

                    append(String.DOT)
                },
                color = XDThemeValues.color.textSecondary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 0.dp, horizontal = 24.dp)
                    .xdClickable(onClick = onGiftCardUsageConditionsClick),
            )

            spacer(4.dp)

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
            ) {
                // The label comes from uiState, so the view model chooses the wording (the preview
                // uses the add label), and isLoading follows the same loading flag that switches
                // both inputs to Loading.
                XDButton(
                    text = uiState.actionLabel.resolve(context),
                    onClick = onActionClick,
                    modifier = Modifier.fillMaxWidth(),
                    palette = XDThemeValues.colorPalette.neutral,
                    size = XDButton.Size.L,
                    isLoading = uiState.loading,
                )
            }

            // Shows snackbars posted to the shared host; the remember keyed on clearUIMessage
            // rebuilds the dismiss lambda only when that callback instance changes.
            XDSnackbar(
                snackbarHostState = snackbarHostState,
                // Clears the message and dismisses the snackbar currently shown
                onDismiss = remember(clearUIMessage) {
                    {
                        clearUIMessage()
                        snackbarHostState.currentSnackbarData?.dismiss()
                    }
                },
            )

            // Posts uiState.uiMessage to the shared host; onMessage ignores its argument and only
            // calls clearUIMessage, which resets the message held in state.
            HandleMessage(
                message = uiState.uiMessage,
                snackbarHostState = snackbarHostState,
                onMessage = { clearUIMessage() },
            )
        }
    }

    // Keyed on the command, so the block runs again each time the command value changes; a null
    // command does nothing. For example, CloseWithResult calls
    // onCloseWithResult("GiftCardAddedResultKey", true) and then clearCommand.
    LaunchedEffect(key1 = uiState.command) {
        uiState.command?.let {
            when (it) {
                AddGiftCardViewModel.Action.Close -> onClose()
                AddGiftCardViewModel.Action.CloseWithResult -> onCloseWithResult(giftCardAddedResultKey, true)
                AddGiftCardViewModel.Action.OpenGiftCardUsageConditions ->
                    openGiftCardUsageConditions(AddGiftCardRoute.GiftCardUsageConditions)
            }

            // Resetting the command is what lets the same action fire twice: if the command stayed
            // at, say, Close, a later Close would not change the effect's key and the effect would
            // not run again.
            clearCommand()
        }
    }
}

/**
 * Preview state: IncorrectData alert, empty card number and PIN, add label, no message or command,
 * not loading; every callback is a no-op.
 */
@MethodMarkerSecondary
@Suppress("UnusedPrivateMember")
@Composable
private fun AddGiftCardDialogPreview() {
    AddGiftCardDialog(
        uiState = AddGiftCardUiState(
            errorAlert = ErrorAlertType.IncorrectData,
            cardNumberInputData = InputData(),
            pinInputData = InputData(),
            actionLabel = resource(R.string.add_gift_card_action_add),
            uiMessage = null,
            command = null,
            loading = false,
        ),
        onCloseClick = {},
        onErrorAlertCloseClick = {},
        onCardNumberChange = {},
        onCardNumberFocusChange = {},
        onPinChange = {},
        onPinFocusChange = {},
        onGiftCardUsageConditionsClick = {},
        onActionClick = {},
        onClose = {},
        onCloseWithResult = { _, _ -> },
        openGiftCardUsageConditions = {},
        clearUIMessage = {},
        clearCommand = {},
    )
}
