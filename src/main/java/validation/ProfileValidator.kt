/*
 * Validates profile fields (first and last name, email, SMS code). Each value is handed with its
 * rule set and a field tag to the shared MCWValidator, and its result is returned.
 */
package validation

import app.validation.EmailRule
import app.validation.MCWValidator
import app.validation.MaxLengthRule
import app.validation.MinLengthRule
import app.validation.NotBlankRule
import pl.weldarex.masterpass.utils.validator.InputType.DECIMAL_DIGITS

class ProfileValidator(private val validator: MCWValidator) {

    /**
     * Names are only checked for not being blank; no length or character rules apply.
     */
    fun validateFirstName(firstName: String) = validator.validate(
        MCWValidator.TaggedInput(
            firstName,
            setOf(NotBlankRule),
            FIRST_NAME_TAG
        )
    )

    fun validateLastName(lastName: String) = validator.validate(
        MCWValidator.TaggedInput(
            lastName,
            setOf(NotBlankRule),
            LAST_NAME_TAG
        )
    )

    fun validateEmail(emailAddress: String) = validator.validate(
        MCWValidator.TaggedInput(
            emailAddress,
            setOf(NotBlankRule, EmailRule),
            EMAIL_ADDRESS_TAG
        )
    )

    /**
     * Same rules and tag string as AuthCodeValidator.validateSmsCode: exactly six decimal digits.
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

    /**
     * SMS_CODE_TAG has the same value as the one in AuthCodeValidator, so the tag alone does not
     * tell which validator produced a result.
     */
    companion object {

        const val FIRST_NAME_TAG = "FIRST_NAME_TAG"
        const val LAST_NAME_TAG = "LAST_NAME_TAG"
        const val EMAIL_ADDRESS_TAG = "EMAIL_ADDRESS_TAG"
        const val SMS_CODE_TAG = "SMS_CODE_TAG"
    }
}
