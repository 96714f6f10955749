/*
 * Renders a scrollable dialog for editing recipient or company details: a header with a title and
 * close button, up to seven text inputs, and a snackbar area. Field values, errors, policies and
 * the pending command all come from EditDataUIState. Each edit or focus change goes out through
 * its own callback, so the dialog keeps no form data of its own. newTextInputData turns each
 * field's InputData into XDTextInput settings, and toTextFieldPolicy maps the field policies along
 * the way. Header and input heights are recorded after layout and later summed to scroll to an
 * input when the state carries a ScrollToInput command, and every command is cleared after
 * dispatch.
 */
package pl.velvirix.ui.feature.default_data.dialogs.edit_data

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDTextInput.Data
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.default_data.dialogs.edit_data.model.EditDataResult

/**
 * Key passed with an EditDataResult to onCloseWithResult when the state carries a CloseWithResult
 * command.
 */
const val DATA_RESULT_KEY = "DataAddedOrEditedResult"

/**
 * Maps the form-level field policy onto the text input's own policy: Optional carries over as
 * Optional, and every other value becomes None.
 */
private val InputData.FieldPolicy.toTextFieldPolicy: XDTextInput.FieldPolicy
    get() = when (this) {
        InputData.FieldPolicy.Optional -> XDTextInput.FieldPolicy.Optional
        else -> XDTextInput.FieldPolicy.None
    }

/**
 * Builds the XDTextInput settings shared by every field: size L, a floating label taken from the
 * placeholder, and helper and validation styles chosen from whether a message is present. For
 * example, error = null gives ValidationType.None, while any non-null error gives Error with that
 * text as the message. Despite its name, required only picks the keyboard action: callers pass
 * true for the field that ends the list.
 */
@Suppress("SameParameterValue")
private fun newTextInputData(
    value: TextFieldValue,
    label: String,
    onValueChange: (TextFieldValue) -> Unit,
    error: String?,
    focusChange: (Boolean) -> Unit,
    disabled: Boolean,
    type: XDTextInput.InputType = XDTextInput.InputType.Text,
    mask: XDTextInput.InputMask = XDTextInput.InputMask.None,
    required: Boolean = false,
    fieldPolicy: XDTextInput.FieldPolicy = XDTextInput.FieldPolicy.None,
    helperMessage: String? = null
) = Data(
    text = value,
    placeholder = label,
    floatingLabel = true,
    onValueChange = onValueChange,
    validationMessage = error,
    onFocusChanged = focusChange,
    size = XDTextInput.Size.L,
    inputType = type,
    inputMask = mask,
    helperType = if (helperMessage == null) XDTextInput.HelperType.None
    else XDTextInput.HelperType.InfoTextWithIcon,
    validationType = if (error == null) XDTextInput.ValidationType.None
    else XDTextInput.ValidationType.Error,
    // The last input closes the keyboard, the others move focus to the next one.
    imeAction = if (required) ImeAction.Done else ImeAction.Next,
    disabled = disabled,
    fieldPolicy = fieldPolicy,
    helperText = helperMessage
)

/**
 * Stateless screen: it reads everything from uiState and reports every change through the
 * callbacks. type only changes the recipient field's label. onCloseClick is fired by the header
 * button, while onClose and onCloseWithResult are fired only by commands from the state.
 */
@Composable
fun EditDataDialog(
    uiState: EditDataUIState,
    type: DefaultDataType.Invoice.Type?,
    onCloseClick: () -> Unit,
    onTaxNumberChange: (TextFieldValue) -> Unit,
    onTaxNumberFocusChange: (Boolean) -> Unit,
    onRecipientNameChange: (TextFieldValue) -> Unit,
    onRecipientNameFocusChange: (Boolean) -> Unit,
    onStreetAndBuildingNumberChange: (TextFieldValue) -> Unit,
    onStreetAndBuildingNumberFocusChange: (Boolean) -> Unit,
    onPostCodeChange: (TextFieldValue) -> Unit,
    onPostCodeFocusChange: (Boolean) -> Unit,
    onCityChange: (TextFieldValue) -> Unit,
    onCityFocusChange: (Boolean) -> Unit,
    onPhoneChange: (TextFieldValue) -> Unit,
    onPhoneFocusChange: (Boolean) -> Unit,
    onEmailChange: (TextFieldValue) -> Unit,
    onEmailFocusChange: (Boolean) -> Unit,
    onClose: () -> Unit,
    onCloseWithResult: (String, Any) -> Unit,
    clearUIMessage: () -> Unit,
    clearCommand: () -> Unit
) {
    // Needed to resolve the title, error and helper resources to strings.
    val context = LocalContext.current
    // Remembered so the same host survives recompositions and both XDSnackbar and HandleMessage
    // share it.
    val snackbarHostState = remember { SnackbarHostState() }
    // Shared by the scrolling Column and the ScrollToInput handler, which animates it.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // These three dp values appear both in the layout and in the scroll math, so both places must
    // keep using the same constants.
    val contentPadding = 4.dp
    val titlePadding = 16.dp
    val inputPadding = 12.dp
    // Pixel copies of the paddings above, recomputed on each composition from the current density.
    // For example, at density 2.0, 4.dp, 16.dp and 12.dp become 8, 32 and 24 px.
    var dialogContentPadding = 0
    var dialogContentTitlePadding = 0
    var dialogInputPadding = 0
    with(LocalDensity.current) {
        dialogContentPadding = contentPadding.roundToPx()
        dialogContentTitlePadding = titlePadding.roundToPx()
        dialogInputPadding = inputPadding.roundToPx()
    }

    // Laid-out heights in px, written by onSizeChanged and read when computing the scroll target.
    // They stay 0 until the matching section has been laid out. Email has none because no input
    // comes after it.
    var headerOffset by remember { mutableIntStateOf(0) }
    var taxNumberOffset by remember { mutableIntStateOf(0) }
    var recipientOffset by remember { mutableIntStateOf(0) }
    var streetOffset by remember { mutableIntStateOf(0) }
    var postCodeOffset by remember { mutableIntStateOf(0) }
    var cityOffset by remember { mutableIntStateOf(0) }
    var phoneOffset by remember { mutableIntStateOf(0) }
    DrawerContent {
        Column(
            Modifier
                .fillMaxWidth()
                .background(color = XDThemeValues.color.background)
                .verticalScroll(scrollState)
        ) {

            // onSizeChanged sits after padding in the chain, so headerOffset receives the row's
            // height without its padding. The top padding is added back separately as
            // dialogContentPadding.
            Row(
                Modifier
                    .padding(start = 24.dp, top = contentPadding, end = 12.dp, bottom = 4.dp)
                    .onSizeChanged { headerOffset = it.height },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the title take the remaining width and keeps the close button at
                // the end of the row.
                Text(
                    text = uiState.title.resolve(context),
                    modifier = Modifier.weight(1f),
                    color = XDThemeValues.color.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.title
                )
                // Only reports the click through onCloseClick; it does not close the dialog
                // itself.
                XDIconButton(
                    onClick = onCloseClick,
                    variant = XDIconButton.Variant.Invisible,
                    palette = XDThemeValues.palettes.primary,
                    iconName = XDResources.Icon.Exit24
                )
            }
            // Its height is the titlePadding counted as dialogContentTitlePadding in the scroll
            // offset.
            VerticalSpacer(titlePadding)

            // The spacedBy gap is the inputPadding that the scroll math adds once per preceding
            // input.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(inputPadding)
            ) {

                // Nullable entries in screen order. Since the list ends with emailTextData,
                // inputs.last() is always the email entry, even when it is null. The identity
                // checks below are therefore true for another field only when it is the very same
                // object as the email entry.
                val inputs = listOf(
                    uiState.taxNumberTextData,
                    uiState.recipientNameTextData,
                    uiState.streetAndBuildingNumberTextData,
                    uiState.postCodeTextData,
                    uiState.cityTextData,
                    uiState.phoneTextData,
                    uiState.emailTextData
                )
                // The tax number field appears only when the state provides it. It is never
                // disabled, while the other fields are disabled during fetchingTaxPayerData. It is
                // also the only field with a helper message.
                uiState.taxNumberTextData?.let { taxNumbertextData ->
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .onSizeChanged { taxNumberOffset = it.height }
                    ) {
                        XDTextInput(
                            data = newTextInputData(
                                value = taxNumbertextData.text,
                                label = stringResource(R.string.edit_dialog_input_placeholder_tax_number),
                                onValueChange = onTaxNumberChange,
                                error = taxNumbertextData.error?.resolve(context),
                                focusChange = onTaxNumberFocusChange,
                                disabled = false,
                                type = XDTextInput.InputType.Number,
                                mask = XDTextInput.InputMask.TaxNumberPl,
                                required = inputs.last() === taxNumbertextData,
                                fieldPolicy = uiState.taxNumberTextData.fieldPolicy.toTextFieldPolicy,
                                helperMessage = uiState.taxNumberHelperMessage?.resolve(context)
                            ),
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }

                // Unlike the others, the recipient field is always shown, so recipientOffset is
                // always measured.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .onSizeChanged { recipientOffset = it.height }
                ) {
                    // Picks the label from the invoice type. PrivateConsumer uses the
                    // recipient-name text, Company uses the company-name text, and null (as in the
                    // preview) uses the combined text.
                    val labelResource = when (type) {
                        DefaultDataType.Invoice.Type.PrivateConsumer -> R.string.edit_dialog_input_placeholder_recipient_name
                        DefaultDataType.Invoice.Type.Company -> R.string.edit_dialog_input_placeholder_company_name
                        else -> R.string.edit_dialog_input_placeholder_recipient_or_company_name
                    }

                    XDTextInput(
                        data = newTextInputData(
                            value = uiState.recipientNameTextData.text,
                            label = stringResource(labelResource),
                            onValueChange = onRecipientNameChange,
                            error = uiState.recipientNameTextData.error?.resolve(context),
                            focusChange = onRecipientNameFocusChange,
                            disabled = uiState.fetchingTaxPayerData,
                            required = inputs.last() === uiState.recipientNameTextData,
                            fieldPolicy = uiState.recipientNameTextData.fieldPolicy.toTextFieldPolicy
                        ),
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                // The street field, like the following ones, is shown and measured only when
                // non-null, and is disabled while fetchingTaxPayerData is true.
                uiState.streetAndBuildingNumberTextData?.let { streetTextData ->
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .onSizeChanged { streetOffset = it.height }
                    ) {
                        XDTextInput(
                            data = newTextInputData(
                                value = streetTextData.text,
                                label = stringResource(R.string.edit_dialog_input_placeholder_street_and_building_number),
                                onValueChange = onStreetAndBuildingNumberChange,
                                error = streetTextData.error?.resolve(context),
                                focusChange = onStreetAndBuildingNumberFocusChange,
                                disabled = uiState.fetchingTaxPayerData,
                                required = inputs.last() === streetTextData,
                                fieldPolicy = uiState.streetAndBuildingNumberTextData.fieldPolicy.toTextFieldPolicy
                            ),
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }

                // Uses the numeric keyboard and the ZipCodePl mask.
                uiState.postCodeTextData?.let { postCodeTextData ->
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .onSizeChanged { postCodeOffset = it.height }
                    ) {
                        XDTextInput(
                            data = newTextInputData(
                                value = postCodeTextData.text,
                                label = stringResource(R.string.edit_dialog_input_placeholder_post_code),
                                onValueChange = onPostCodeChange,
                                error = postCodeTextData.error?.resolve(context),
                                focusChange = onPostCodeFocusChange,
                                disabled = uiState.fetchingTaxPayerData,
                                type = XDTextInput.InputType.Number,
                                mask = XDTextInput.InputMask.ZipCodePl,
                                required = inputs.last() === postCodeTextData,
                                fieldPolicy = uiState.postCodeTextData.fieldPolicy.toTextFieldPolicy
                            ),
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }

                // Uses plain text input with no mask.
                uiState.cityTextData?.let { cityTextData ->
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .onSizeChanged { cityOffset = it.height }
                    ) {
                        XDTextInput(
                            data = newTextInputData(
                                value = cityTextData.text,
                                label = stringResource(R.string.edit_dialog_input_placeholder_city),
                                onValueChange = onCityChange,
                                error = cityTextData.error?.resolve(context),
                                focusChange = onCityFocusChange,
                                disabled = uiState.fetchingTaxPayerData,
                                required = inputs.last() === cityTextData,
                                fieldPolicy = uiState.cityTextData.fieldPolicy.toTextFieldPolicy
                            ),
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }

                // Uses the phone keyboard with the PhonePl mask.
                uiState.phoneTextData?.let { phoneTextData ->
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .onSizeChanged { phoneOffset = it.height }
                    ) {
                        XDTextInput(
                            data = newTextInputData(
                                value = phoneTextData.text,
                                label = stringResource(R.string.edit_dialog_input_placeholder_phone),
                                onValueChange = onPhoneChange,
                                error = phoneTextData.error?.resolve(context),
                                focusChange = onPhoneFocusChange,
                                disabled = uiState.fetchingTaxPayerData,
                                type = XDTextInput.InputType.Phone,
                                mask = XDTextInput.InputMask.PhonePl,
                                required = inputs.last() === phoneTextData,
                                fieldPolicy = uiState.phoneTextData.fieldPolicy.toTextFieldPolicy
                            ),
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }

                // Email has no measuring Box, since no offset depends on its height. It passes
                // required = true directly, so it always gets the Done action.
                uiState.emailTextData?.let { emailTextData ->
                    XDTextInput(
                        data = newTextInputData(
                            value = emailTextData.text,
                            label = stringResource(R.string.edit_dialog_input_placeholder_email),
                            onValueChange = onEmailChange,
                            error = emailTextData.error?.resolve(context),
                            focusChange = onEmailFocusChange,
                            disabled = uiState.fetchingTaxPayerData,
                            type = XDTextInput.InputType.Email,
                            required = true,
                            fieldPolicy = uiState.emailTextData.fieldPolicy.toTextFieldPolicy
                        ),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            // Gap between the last input and the snackbar area.
            VerticalSpacer(8.dp)

            // Dismissing clears the message in the state first and then hides the snackbar
            // currently on screen.
            XDSnackbar(
                snackbarHostState = snackbarHostState,
                onDismiss = {
                    clearUIMessage()
                    snackbarHostState.currentSnackbarData?.dismiss()
                }
            )
            // Receives the current message and the shared host, with clearUIMessage as its
            // callback.
            HandleMessage(uiState.uiMessage, snackbarHostState) { clearUIMessage() }
        }
    }

    // Commands are read during composition. clearCommand runs after whichever branch matched,
    // including right after the scroll is launched, without waiting for the animation to finish.
    uiState.command?.let { command ->
        when (command) {
            EditDataViewModel.EditDataAction.Close -> onClose()
            is EditDataViewModel.EditDataAction.CloseWithResult -> onCloseWithResult(
                DATA_RESULT_KEY,
                EditDataResult(command.dataId, command.dataType)
            )
            is EditDataViewModel.EditDataAction.ScrollToInput -> coroutineScope.launch {
                // The scroll offset is built up from the top of the content as the header height,
                // its top padding and the title spacer, plus the height of each section whose
                // ordinal is lower than the target's, plus one input gap per ordinal step. For
                // example, at density 2.0 with a header of 56 px, a target of ordinal 2 that
                // exceeds only TaxNumber and RecipientName, and both of those sections 150 px
                // tall, the sum is 56 + 8 + 32 + 150 + 150 + 2 × 24 = 444 px. The Phone term is
                // written the other way round but follows the same rule.
                val ordinal = command.inputType.ordinal
                // The header and every input placed before the target one are added to the scroll offset.
                val offset = (
                        headerOffset +
                                dialogContentPadding +
                                dialogContentTitlePadding +
                                (if (ordinal <= EditDataInputType.TaxNumber.ordinal) null else taxNumberOffset).intOrZero() +
                                (if (ordinal <= EditDataInputType.RecipientName.ordinal) null else recipientOffset).intOrZero() +
                                (if (ordinal <= EditDataInputType.StreetAndBuildingNumber.ordinal) null else streetOffset).intOrZero() +
                                (if (ordinal <= EditDataInputType.PostCode.ordinal) null else postCodeOffset).intOrZero() +
                                (if (ordinal <= EditDataInputType.City.ordinal) null else cityOffset).intOrZero() +
                                (if (ordinal > EditDataInputType.Phone.ordinal) phoneOffset else null).intOrZero() +
                                dialogInputPadding * ordinal
                        )
                // The animation suspends, which is why this call runs inside coroutineScope.launch
                // instead of directly in composition.
                scrollState.animateScrollTo(offset)
            }
        }
        // Called for every command type once it has been dispatched.
        clearCommand()
    }
}

/**
 * Fills every field with an empty InputData and sets type to null, so all seven inputs, the
 * combined recipient label and the tax number helper message are shown. Each InputData() is a
 * separate object, so only the email input gets the Done action.
 */
@MethodMarker
@Composable
private fun ContentPreview() {
    EditDataDialog(
        uiState = EditDataUIState(
            title = resource(R.string.edit_dialog_edit_default_recipients_data),
            recipientNameTextData = InputData(),
            streetAndBuildingNumberTextData = InputData(),
            postCodeTextData = InputData(),
            cityTextData = InputData(),
            phoneTextData = InputData(),
            emailTextData = InputData(),
            taxNumberTextData = InputData(),
            taxNumberRequired = true,
            taxNumberHelperMessage = resource(R.string.invoice_form_company_notice),
            editing = true,
            loading = false,
            uiMessage = null,
            command = null,
            fetchingTaxPayerData = false,
            missingDetailsNotice = resource(R.string.edit_dialog_missing_details_notice)
        ),
        type = null,
        onCloseClick = { },
        onTaxNumberChange = { },
        onTaxNumberFocusChange = { },
        onRecipientNameChange = { },
        onRecipientNameFocusChange = { },
        onStreetAndBuildingNumberChange = { },
        onStreetAndBuildingNumberFocusChange = { },
        onPostCodeChange = { },
        onPostCodeFocusChange = { },
        onCityChange = { },
        onCityFocusChange = { },
        onPhoneChange = { },
        onPhoneFocusChange = { },
        onEmailChange = { },
        onEmailFocusChange = { },
        onClose = { },
        onCloseWithResult = { _, _ -> },
        clearUIMessage = { },
        clearCommand = { }
    )
}
