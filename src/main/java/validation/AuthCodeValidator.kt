/*
 * Validates the password and SMS code of an authentication step. Each input is paired with a rule
 * set and a tag and passed to the shared MCWValidator, and its result is returned unchanged.
 */
package validation

import app.validation.MCWValidator
import app.validation.MaxLengthRule
import app.validation.MinLengthRule
import app.validation.NotBlankRule
import pl.weldarex.masterpass.utils.validator.InputType.CHARACTERS
import pl.weldarex.masterpass.utils.validator.InputType.DECIMAL_DIGITS

class AuthCodeValidator(
    private val validator: MCWValidator
) {

    fun validatePassword(password: String) = validator.validate(
        MCWValidator.TaggedInput(
            password,
            setOf(
                NotBlankRule,
                MinLengthRule(6, CHARACTERS)
            ),
            PASSWORD_TAG
        )
    )

    /**
     * Equal minimum and maximum lengths of 6 mean the code must be exactly six decimal digits.
     */
    fun validateSmsCode(smsCode: String) = validator.validate(
        MCWValidator.TaggedInput(
            smsCode,
            setOf(
                NotBlankRule,
                MinLengthRule(6, DECIMAL_DIGITS),
                MaxLengthRule(6, DECIMAL_DIGITS)
            ),
            SMS_CODE_TAG
        )
    )

    companion object {

        const val PASSWORD_TAG = "PASSWORD_TAG"
        const val SMS_CODE_TAG = "SMS_CODE_TAG"
    }
}
