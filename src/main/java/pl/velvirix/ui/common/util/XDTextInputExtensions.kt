/*
 * Extension helpers for XDTextInput, each replacing its data with a copy that changes only the
 * named fields, so chained calls keep earlier settings. The password helpers pair the input mask
 * with an eye icon button whose description names its action.
 */
package pl.velvirix.ui.common.util

import android.content.Context
import c3.r0_2
import pl.velvirix.R
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput

/**
 * A visible password shows plain text with mask None; a hidden one uses the Password mask.
 */
fun toInputMask(passwordVisible: Boolean) =
        if (passwordVisible) XDTextInput.InputMask.None else XDTextInput.InputMask.Password

/**
 * When visible, the button shows EyeOff and describes hiding; when hidden, it shows Eye and
 * describes showing.
 */
fun createPasswordToggle(passwordVisible: Boolean, context: Context, onClick: () -> Unit = {}) =
        XDTextInput.RightElement.IconButton(
                icon = if (passwordVisible) XDResources.Icon.EyeOff24 else XDResources.Icon.Eye24,
                iconDescription = context.getString(
                        if (passwordVisible) R.string.content_description_hide_password
                        else R.string.content_description_show_password
                ),
                action = onClick
        )

/**
 * A null error clears both the validation type and the message; a non-null one is resolved against
 * context and flagged as Error.
 */
fun XDTextInput.showError(context: Context, error: DeferrableString?) {
    data = data.copy(
            validationType = if (error != null) XDTextInput.ValidationType.Error else XDTextInput.ValidationType.None,
            validationMessage = error?.resolve(context)
    )
}

/**
 * Without onClick, the button calls this function again with the flag negated, so each tap flips
 * the mask and icon; a supplied onClick replaces that and must do its own toggling.
 */
fun XDTextInput.togglePasswordVisibility(passwordVisible: Boolean, onClick: (() -> Unit)? = null) {
    data = data.copy(
            rightElement = createPasswordToggle(
                    passwordVisible,
                    context,
                    onClick = onClick ?: { togglePasswordVisibility(!passwordVisible) }
            ),
            inputMask = toInputMask(passwordVisible)
    )
}

/**
 * Always sets the helper type to InfoText along with the message.
 */
fun XDTextInput.setHelperText(helperText: String) {
    data = data.copy(
            helperType = XDTextInput.HelperType.InfoText,
            helperMessage = helperText
    )
}

fun XDTextInput.setRequired(required: Boolean) {
    data = data.copy(required = required)
}

fun XDTextInput.setLeftElement(leftElement: XDTextInput.LeftElement) {
    data = data.copy(leftElement = leftElement)
}

fun XDTextInput.setOnChange(onChange: Function1<String, Unit>) {
    data = data.copy(onChange = onChange)
}

fun XDTextInput.setOnClick(onClick: (() -> Unit)?) {
    data = data.copy(onClick = onClick)
}

fun XDTextInput.setOnSubmit(onSubmit: Function1<String, Unit>?) {
    data = data.copy(onSubmit = onSubmit)
}

fun XDTextInput.setPlaceholder(placeholder: String) {
    data = data.copy(placeholder = placeholder)
}

fun XDTextInput.setRightElement(rightElement: XDTextInput.RightElement) {
    data = data.copy(rightElement = rightElement)
}

fun XDTextInput.setText(textData: r0_2) {
    data = data.copy(text = textData)
}
