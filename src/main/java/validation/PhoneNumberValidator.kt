/*
 * Checks that a phone number is not blank and has at least 9 decimal digits, passing it with
 * PHONE_NUMBER_TAG to the shared MCWValidator and returning its result.
 */
package validation

import app.validation.MCWValidator
import app.validation.MinLengthRule
import app.validation.NotBlankRule
import pl.weldarex.masterpass.utils.validator.InputType.DECIMAL_DIGITS

class PhoneNumberValidator(
    private val validator: MCWValidator
) {

    fun validatePhoneNumber(phoneNumber: String) = validator.validate(
        MCWValidator.TaggedInput(
            phoneNumber,
            setOf(
                NotBlankRule,
                MinLengthRule(9, DECIMAL_DIGITS)
            ),
            PHONE_NUMBER_TAG
        )
    )

    companion object {

        const val PHONE_NUMBER_TAG = "PHONE_NUMBER_TAG"
    }
}
