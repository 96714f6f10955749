package pl.velvirix.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import pl.velvirix.ui.resources.XDTypographies

/**
 * The types the XDTextInput composable is configured with. Paddings are in dp.
 */
object XDTextInput {

    /**
     * Each size gives the field's paddings (plain, next to a leading icon, before a trailing icon,
     * action or text, and around multiline text) and the styles of its text, placeholder and
     * floating label.
     */
    enum class Size(
        val verticalPadding: Int,
        val verticalPaddingWithAction: Int,
        val horizontalPadding: Int,
        val startPaddingWithIcon: Int,
        val endPaddingWithIcon: Int,
        val endPaddingWithAction: Int,
        val endPaddingWithText: Int,
        val multilinePadding: Int,
        val textTypography: TextStyle,
        val placeholderTypography: TextStyle,
        val labelTypography: TextStyle,
    ) {
        XS(6, 0, 12, 8, 8, 2, 8, 8, XDTypographies().s, XDTypographies().s, XDTypographies().xxs),
        S(8, 0, 12, 8, 8, 2, 8, 12, XDTypographies().s, XDTypographies().s, XDTypographies().xxs),
        M(8, 0, 16, 12, 12, 4, 12, 12, XDTypographies().m, XDTypographies().m, XDTypographies().xxs),
        L(12, 4, 16, 12, 12, 4, 12, 16, XDTypographies().m, XDTypographies().m, XDTypographies().xxs),
    }

    enum class TextAlignment(val textAlign: TextAlign) {
        Left(TextAlign.Start),
        Center(TextAlign.Center),
    }

    /**
     * Number and NumberDecimal filter the typed text; the others only pick the keyboard.
     */
    enum class InputType {
        Text,
        Number,
        NumberDecimal,
        Password,
        Email,
        Date,
        Phone,
    }

    /**
     * Password hides the text, CapSentences and CapWords only change the keyboard, and the other
     * masks format the text and show its missing characters.
     */
    enum class InputMask {
        None,
        Password,
        CapSentences,
        CapWords,
        PhonePl,
        TaxNumberPl,
        ZipCodePl,
        CardNumber,
        CardExpired,
        Date,
        BankAccountNumber,
        Pin,
        Blik,
    }

    enum class ValidationType {
        None,
        Error,
        Success,
        Loading,
    }

    enum class HelperType {
        None,
        InfoText,
        InfoTextWithIcon,
    }

    enum class FieldPolicy {
        None,
        Optional,
        Required,
    }

    sealed interface Leading {
        data class Icon(val icon: XDResources.Icon) : Leading

        object None : Leading
    }

    sealed interface Trailing {
        data class Action(val icon: XDResources.Icon, val onClick: () -> Unit) : Trailing

        data class Icon(val icon: XDResources.Icon) : Trailing

        data class Text(val text: String) : Trailing

        object None : Trailing
    }

    /**
     * Only text and onValueChange are required. Autofill is on whenever autofillTypes is not
     * empty. minValue, maxValue, integerDigits, decimals and formatDecimals apply to the Number and
     * NumberDecimal input types.
     */
    data class Data(
        val text: TextFieldValue,
        val onValueChange: (TextFieldValue) -> Unit,
        val placeholder: String = "",
        val floatingLabel: Boolean = false,
        val showPlaceholderWhenFocused: Boolean = false,
        val size: Size = Size.M,
        val fieldPolicy: FieldPolicy = FieldPolicy.None,
        val textAlignment: TextAlignment = TextAlignment.Left,
        val leading: Leading = Leading.None,
        val trailing: Trailing = Trailing.None,
        val inputType: InputType = InputType.Text,
        val inputMask: InputMask = InputMask.None,
        val imeAction: ImeAction = ImeAction.Default,
        val onImeAction: (() -> Unit)? = null,
        val onClick: (() -> Unit)? = null,
        val onFocusChanged: ((Boolean) -> Unit)? = null,
        val disabled: Boolean = false,
        val readOnly: Boolean = false,
        val alwaysEnabledStyle: Boolean = false,
        val minLines: Int = 1,
        val maxLines: Int = 1,
        val maxLength: Int? = null,
        val helperType: HelperType = HelperType.None,
        val helperText: String? = null,
        val validationType: ValidationType = ValidationType.None,
        val validationMessage: String? = null,
        val minValue: Float? = null,
        val maxValue: Float? = null,
        val integerDigits: Int = Int.MAX_VALUE,
        val decimals: Int = 2,
        val formatDecimals: Boolean = false,
        val autofillTypes: List<AutofillType> = emptyList(),
        val autofillEnabled: Boolean = autofillTypes.isNotEmpty(),
        val testTag: String? = null,
        val accessibility: String? = null,
    ) {
        enum class AutofillType {
            PhoneNumber,
            PersonFirstName,
            PersonLastName,
            Password,
            NewUsername,
            NewPassword,
            EmailAddress,
        }
    }
}
