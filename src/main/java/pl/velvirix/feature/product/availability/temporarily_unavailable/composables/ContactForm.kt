/*
 * Renders two single-line inputs, email then phone number, from a ContactFormItem and passes every
 * edit and focus change to the caller's callbacks. Nothing is stored here: text and error are read
 * from the item, so the caller must send the changed values back in a new item for the fields to
 * show them. A field gets error styling and a resolved message only while its InputData error is
 * non-null.
 */
package pl.velvirix.feature.product.availability.temporarily_unavailable.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.common.MethodMarker

/**
 * Each callback gets the raw TextFieldValue or focus flag unchanged, and modifier applies only to
 * the outer column, not to the fields.
 */
@Composable
fun ContactForm(
    item: ContactFormItem,
    onEmailChange: (TextFieldValue) -> Unit,
    onEmailFocusChange: (Boolean) -> Unit,
    onPhoneNumberChange: (TextFieldValue) -> Unit,
    onPhoneNumberFocusChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Read once here, because both error messages are resolved to text below.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
    ) {
        // Validation type and message follow the same null check on error, so a message appears
        // exactly when the field is in the Error state.
        XDTextInput(
            data = XDTextInput.Data(
                text = item.emailInputData.text,
                placeholder = stringResource(R.string.email_label),
                floatingLabel = true,
                inputType = XDTextInput.InputType.Email,
                maxLines = 1,
                validationType = if (item.emailInputData.error == null) XDTextInput.ValidationType.None else XDTextInput.ValidationType.Error,
                validationMessage = item.emailInputData.error?.resolve(context),
                onValueChange = { onEmailChange(it) },
                onFocusChanged = { onEmailFocusChange(it) }
            ),
            modifier = Modifier.fillMaxWidth()
        )
        // Same setup as the email field, plus the PhonePl input mask.
        XDTextInput(
            data = XDTextInput.Data(
                text = item.phoneNumberInputData.text,
                placeholder = stringResource(R.string.phone_number_label),
                floatingLabel = true,
                inputType = XDTextInput.InputType.Phone,
                inputMask = XDTextInput.InputMask.PhonePl,
                maxLines = 1,
                validationType = if (item.phoneNumberInputData.error == null) XDTextInput.ValidationType.None else XDTextInput.ValidationType.Error,
                validationMessage = item.phoneNumberInputData.error?.resolve(context),
                onValueChange = { onPhoneNumberChange(it) },
                onFocusChanged = { onPhoneNumberFocusChange(it) }
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@MethodMarker
@Composable
private fun ContactFormPreview() {
    // All callbacks discard their input, so this item is never replaced while the preview runs.
    val item = ContactFormItem(InputData(), InputData())
    ContactForm(
        item = item,
        onEmailChange = {},
        onEmailFocusChange = {},
        onPhoneNumberChange = {},
        onPhoneNumberFocusChange = {}
    )
}
