package app.validation

import android.content.Context
import androidx.annotation.StringRes
import app.masterpass.R
import pl.weldarex.masterpass.utils.validator.InputType

/**
 *  Returns the string resource for correction Text Error in the validation messages
 *  The correction Text is the second part of the validation message, e.g. "digits," in "Input should be 6 digits"
 */
@StringRes
fun getCorrectionStringResId(count: Int, inputType: InputType) =
    when (count) {
        // Counts 0 and 1 take the singular word and 2 to 4 the few form. Anything else takes the
        // many form, including negatives and 5 and up, so 6 uses validation_digits_many. Every
        // InputType other than DECIMAL_DIGITS gets the characters word.
        0 -> if (inputType == InputType.DECIMAL_DIGITS) R.string.validation_digits_one else R.string.validation_characters_one
        1 -> if (inputType == InputType.DECIMAL_DIGITS) R.string.validation_digits_one else R.string.validation_characters_one
        2 -> if (inputType == InputType.DECIMAL_DIGITS) R.string.validation_digits_few else R.string.validation_characters_few
        3 -> if (inputType == InputType.DECIMAL_DIGITS) R.string.validation_digits_few else R.string.validation_characters_few
        4 -> if (inputType == InputType.DECIMAL_DIGITS) R.string.validation_digits_few else R.string.validation_characters_few
        else -> if (inputType == InputType.DECIMAL_DIGITS) R.string.validation_digits_many else R.string.validation_characters_many
    }

/**
 *  Returns the full error message using the error.
 *  @receiver the error to handle
 *  The correction Text is the second part of the validation message, e.g. "digits," in "Input should be 6 digits"
 */
fun ValidationError.getFullMessage(context: Context): String = when (this) {

    is ValidationError.BlankError -> {
        context.getString(R.string.validation_error_blank_string)
    }

    is ValidationError.TooShortStringError -> {
        // The limit fills the first format argument and the chosen word the second. The resource
        // must therefore take an integer, then a string, such as 6 and the many-digits word.
        context.getString(
            R.string.validation_error_too_short_string,
            this.minValue,
            context.getString(
                getCorrectionStringResId(
                    this.minValue,
                    this.inputType
                )
            )
        )
    }

    is ValidationError.TooLongStringError -> {
        // The argument order is the same as for the too-short message.
        context.getString(
            R.string.validation_error_too_long_string,
            this.maxValue,
            context.getString(
                getCorrectionStringResId(
                    this.maxValue,
                    this.inputType
                )
            )
        )
    }

    is ValidationError.NotCreditCardError -> {
        context.getString(R.string.validation_error_is_not_credit_card_number)
    }

    is ValidationError.NotEmailError -> {
        context.getString(R.string.validation_error_is_not_email_address)
    }

    else -> error("not handled Error type")
}
