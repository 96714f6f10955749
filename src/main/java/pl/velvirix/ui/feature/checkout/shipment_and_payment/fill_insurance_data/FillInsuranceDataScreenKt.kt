/*
 * Renders a drawer dialog that asks the user for a PESEL or REGON number. Every text, input limit
 * and trailing action is picked by uiState.fillInsuranceDataType. The dialog keeps only two pieces
 * of its own state, the mask toggle and the snackbar host; text, error, loading flag, message and
 * command all arrive in FillInsuranceDataUiState. Typing, focus and button presses go out through
 * the callbacks. Commands come back through uiState.command and messages through
 * uiState.uiMessage, and each is acknowledged with clearCommand or clearUiMessage.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.fill_insurance_data

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_composables.DrawerHeader
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDHelper
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.feature.checkout.shipment_and_payment.fill_insurance_data.FillInsuranceDataViewModel.ViewEvent
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.FillInsuranceDataType
import pl.velvirix.ui.VerticalSpacer

/**
 * Internal rather than private, so other code in the module can use the same key string.
 */
internal const val RESULT_KEY = "FillInsuranceDataResult"

/**
 * Becomes inputMaxLength for the PESEL variant and is passed to XDTextInput as maxLength.
 */
private const val PESEL_MAX_LENGTH = 11

/**
 * Becomes inputMaxLength for the REGON variant, so a REGON entry can hold up to 14 characters
 * against 11 for PESEL.
 */
private const val REGON_MAX_LENGTH = 14

/**
 * Stateless apart from the mask toggle and snackbar host: it draws from uiState and reports every
 * interaction through the callbacks, so the caller owns validation and submission.
 */
@Composable
internal fun FillInsuranceDataDialog(
    uiState: FillInsuranceDataUiState,
    onCloseClick: () -> Unit,
    onMainButtonClick: () -> Unit,
    onTextInputValueChange: (TextFieldValue) -> Unit,
    onTextInputFocusChange: (Boolean) -> Unit,
    onSetFragmentResult: () -> Unit,
    clearCommand: () -> Unit,
    clearUiMessage: () -> Unit,
) {
    // Read once per composition; every when below branches on this value.
    val fillInsuranceDataType = uiState.fillInsuranceDataType
    val inputData = uiState.inputData

    // PESEL starts masked, REGON is shown in plain text
    val isPasswordVisible = remember {
        // Because remember has no key, this initial value is computed only on first composition,
        // and a later change of fillInsuranceDataType would not reset it.
        mutableStateOf(
            when (fillInsuranceDataType) {
                FillInsuranceDataType.Pesel -> false
                FillInsuranceDataType.Regon -> true
            },
        )
    }
    // Remembered so the snackbar queue and the currently shown snackbar survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // For example, Pesel gives 11, so the input stops accepting characters beyond 11.
    val inputMaxLength = when (fillInsuranceDataType) {
        FillInsuranceDataType.Pesel -> PESEL_MAX_LENGTH
        FillInsuranceDataType.Regon -> REGON_MAX_LENGTH
    }

    // The outer Box stacks the snackbar on top of the scrolling Column, so messages stay at the
    // bottom edge while the content scrolls.
    DrawerContent(
        content = {
            Box {
                // Vertical scroll keeps the buttons reachable when the content is taller than the
                // drawer.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxWidth(),
                ) {
                    DrawerHeader(
                        title = stringResource(R.string.fill_insurance_data_dialog_title),
                        onExitClick = onCloseClick,
                    )
                    VerticalSpacer(8.dp)
                    // Modifier order matters here: the first padding is the outer margin, then the
                    // border is drawn, then the second padding spaces the logo inside it.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .border(
                                width = XDThemeValues.borderWidth.thin,
                                color = XDThemeValues.colors.border,
                                shape = RoundedCornerShape(XDThemeValues.radius.medium),
                            )
                            .padding(horizontal = 4.dp, vertical = 8.dp),
                    ) {
                        // A null contentDescription makes the logo decorative for accessibility
                        // services.
                        Image(
                            painter = painterResource(R.drawable.warta),
                            contentDescription = null,
                            modifier = Modifier.size(54.dp),
                        )
                    }
                    VerticalSpacer(8.dp)
                    Text(
                        text = stringResource(id = R.string.fill_insurance_data_dialog_description),
                        modifier = Modifier
                            .padding(horizontal = 24.dp),
                        color = XDThemeValues.colors.textSecondary,
                        style = XDThemeValues.typography.body,
                    )
                    VerticalSpacer(2.dp)
                    // This second line of description is bold and picked by type; the plain line
                    // above it is shared.
                    Text(
                        text = stringResource(
                            id = when (fillInsuranceDataType) {
                                FillInsuranceDataType.Pesel -> R.string.fill_insurance_data_dialog_description_pesel2
                                FillInsuranceDataType.Regon -> R.string.fill_insurance_data_dialog_description_regon2
                            },
                        ),
                        modifier = Modifier
                            .padding(horizontal = 24.dp),
                        style = XDThemeValues.typography.body,
                        color = XDThemeValues.colors.textSecondary,
                        fontWeight = FontWeight.Bold,
                    )
                    VerticalSpacer(8.dp)
                    // fieldPolicy is mapped by enum name, so valueOf throws
                    // IllegalArgumentException if XDTextInput.FieldPolicy lacks a constant with
                    // the same name. The mask follows isPasswordVisible, and a non-null
                    // inputData.error both switches validation to Error and supplies the message
                    // text, resolved with the current Context.
                    XDTextInput(
                        modifier = Modifier
                            .padding(horizontal = 24.dp),
                        textFieldModifier = Modifier.fillMaxWidth(),
                        data = XDTextInput.Data(
                            text = inputData.text,
                            fieldPolicy = XDTextInput.FieldPolicy.valueOf(inputData.fieldPolicy.name),
                            placeholder = stringResource(
                                id = when (fillInsuranceDataType) {
                                    FillInsuranceDataType.Pesel -> R.string.fill_insurance_data_dialog_input_placeholder_pesel
                                    FillInsuranceDataType.Regon -> R.string.fill_insurance_data_dialog_input_placeholder_regon
                                },
                            ),
                            onValueChange = onTextInputValueChange,
                            onFocusChanged = onTextInputFocusChange,
                            size = XDTextInput.Size.L,
                            inputType = XDTextInput.InputType.Number,
                            maxLength = inputMaxLength,
                            inputMask = if (isPasswordVisible.value) XDTextInput.InputMask.None else XDTextInput.InputMask.Password,
                            validationType = if (inputData.error != null) XDTextInput.ValidationType.Error else XDTextInput.ValidationType.None,
                            validationMessage = inputData.error?.resolve(LocalContext.current),
                            trailing = if (fillInsuranceDataType == FillInsuranceDataType.Pesel) {
                                // Only PESEL gets the eye action. While the value is visible the
                                // EyeOff icon is shown; each click flips the state, which
                                // recomposes the input with the other mask.
                                XDTextInput.Trailing.Action(
                                    icon = if (isPasswordVisible.value) XDResources.Icon.EyeOff24 else XDResources.Icon.Eye24,
                                    onClick = { isPasswordVisible.value = !isPasswordVisible.value },
                                )
                            } else {
                                // REGON has no toggle and starts visible, so its input is never
                                // masked.
                                XDTextInput.Trailing.None
                            },
                        ),
                    )
                    VerticalSpacer(16.dp)
                    // The helper shows a bold sentence that depends on the type, followed by a
                    // shared plain sentence.
                    XDHelper(
                        modifier = Modifier
                            .padding(horizontal = 24.dp),
                        message = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    fontWeight = FontWeight.Bold,
                                ),
                            ) {
                                append(
                                    stringResource(
                                        id = when (fillInsuranceDataType) {
                                            FillInsuranceDataType.Pesel -> R.string.fill_insurance_data_dialog_helper_pesel1
                                            FillInsuranceDataType.Regon -> R.string.fill_insurance_data_dialog_helper_regon1
                                        },
                                    ),
                                )
                            }
                            // Separates the bold span from the plain text, since the two appends
                            // would otherwise run together.
                            append(" ")
                            append(stringResource(id = R.string.fill_insurance_data_dialog_helper2))
                        },
                    )
                    VerticalSpacer(16.dp)
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 24.dp),
                    ) {
                        // Uses the same onCloseClick as the header's exit action, and is disabled
                        // while uiState.loading is true.
                        XDButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.fill_insurance_data_dialog_button_back),
                            onClick = onCloseClick,
                            variant = XDButton.Variant.Invisible,
                            palette = XDThemeValues.colorPalette.primary,
                            size = XDButton.Size.L,
                            isDisabled = uiState.loading,
                        )
                    }
                    VerticalSpacer(8.dp)
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 24.dp),
                    ) {
                        // Sends the submit intent to the caller; while loading it shows the
                        // button's loading state through isLoading.
                        XDButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(
                                id = when (fillInsuranceDataType) {
                                    FillInsuranceDataType.Pesel -> R.string.fill_insurance_data_dialog_button_provide_pesel
                                    FillInsuranceDataType.Regon -> R.string.fill_insurance_data_dialog_button_provide_regon
                                },
                            ),
                            onClick = onMainButtonClick,
                            size = XDButton.Size.L,
                            palette = XDThemeValues.colorPalette.primary,
                            isLoading = uiState.loading,
                        )
                    }
                    VerticalSpacer(16.dp)
                }
                // Dismissing clears the message from state first, then dismisses the snackbar
                // currently on screen.
                XDSnackbar(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    snackbarHostState = snackbarHostState,
                    onDismiss = {
                        clearUiMessage()
                        snackbarHostState.currentSnackbarData?.dismiss()
                    },
                )

                // Hands uiState.uiMessage to HandleMessage with this host; its onMessage callback
                // clears the message from state.
                HandleMessage(
                    message = uiState.uiMessage,
                    snackbarHostState = snackbarHostState,
                    onMessage = { clearUiMessage() },
                )
            }
        },
    )

    // Keyed on the command, so it runs again whenever the command changes. Clearing after handling
    // matters: if the same command stayed in state, the key would not change and a repeat of it
    // would not fire again.
    LaunchedEffect(uiState.command) {
        // Once clearCommand leaves the command null, the effect runs again and let skips the
        // block.
        uiState.command?.let {
            // Only SetFragmentResult triggers the callback; any other command is just cleared.
            if (it == ViewEvent.SetFragmentResult) {
                onSetFragmentResult()
            }
            clearCommand()
        }
    }
}

/**
 * Renders the PESEL variant with default state and no-op callbacks, so the input appears masked
 * with the eye action shown.
 */
@Preview(showBackground = true)
@Composable
private fun FillInsuranceDataDialogPreview() {
    FillInsuranceDataDialog(
        uiState = FillInsuranceDataUiState(
            fillInsuranceDataType = FillInsuranceDataType.Pesel,
        ),
        onCloseClick = { },
        onMainButtonClick = { },
        onTextInputValueChange = { },
        onTextInputFocusChange = { },
        onSetFragmentResult = { },
        clearCommand = { },
        clearUiMessage = { },
    )
}
