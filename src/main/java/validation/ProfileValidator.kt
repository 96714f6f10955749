package validation

import app.validation.EmailRule
import app.validation.InputValidator
import app.validation.MaxLengthRule
import app.validation.MinLengthRule
import app.validation.NotBlankRule
import pl.weldarex.masterpass.utils.validator.InputType.DECIMAL_DIGITS

class ProfileValidator(private val validator: InputValidator) {

    /**
     * Names only need to be non-blank; no length or character rules apply.
     */
    fun validateFirstName(firstName: String) = validator.validate(
        InputValidator.TaggedInput(
            firstName,
            setOf(NotBlankRule),
            FIRST_NAME_TAG
        )
    )

    fun validateLastName(lastName: String) = validator.validate(
        InputValidator.TaggedInput(
            lastName,
            setOf(NotBlankRule),
            LAST_NAME_TAG
        )
    )

    /**
     * NotBlankRule is listed first; setOf keeps that order.
     */
    fun validateEmail(emailAddress: String) = validator.validate(
        InputValidator.TaggedInput(
            emailAddress,
            setOf(NotBlankRule, EmailRule),
            EMAIL_ADDRESS_TAG
        )
    )

    /**
     * Exactly 6 digits, matching AuthCodeValidator.validateSmsCode and sharing its tag string.
     */
    fun validateSmsCode(smsCode: String) = validator.validate(
        InputValidator.TaggedInput(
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

        const val FIRST_NAME_TAG = "FIRST_NAME_TAG"
        const val LAST_NAME_TAG = "LAST_NAME_TAG"
        const val EMAIL_ADDRESS_TAG = "EMAIL_ADDRESS_TAG"
        const val SMS_CODE_TAG = "SMS_CODE_TAG"
    }
}
