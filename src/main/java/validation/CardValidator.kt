/*
 * Validates card number and CVC/CVV input by wrapping each value with its rules and field tag and
 * returning what the shared MCWValidator gives back.
 */
package validation

import app.validation.CreditCardRule
import app.validation.MCWValidator
import app.validation.MaxLengthRule
import app.validation.MinLengthRule
import app.validation.NotBlankRule
import pl.weldarex.masterpass.utils.validator.InputType.DECIMAL_DIGITS

class CardValidator(
    private val validator: MCWValidator
) {

    /**
     * Besides passing CreditCardRule, a number needs at least 12 decimal digits, and no maximum is
     * set here.
     */
    fun validateCardNumber(cardNumber: String) = validator.validate(
        MCWValidator.TaggedInput(
            cardNumber,
            setOf(
                NotBlankRule,
                CreditCardRule,
                MinLengthRule(12, DECIMAL_DIGITS)
            ),
            CARD_NUMBER_TAG
        )
    )

    /**
     * Accepts 3 or 4 decimal digits, so both three-digit and four-digit codes pass the length
     * rules.
     */
    fun validateCvcCode(cvcCvvCode: String) = validator.validate(
        MCWValidator.TaggedInput(
            cvcCvvCode,
            setOf(
                NotBlankRule,
                MinLengthRule(3, DECIMAL_DIGITS),
                MaxLengthRule(4, DECIMAL_DIGITS)
            ),
            CVC_CVV_CODE_TAG
        )
    )


    companion object {

        const val CARD_NUMBER_TAG = "CARD_NUMBER"
        const val CVC_CVV_CODE_TAG = "CVC_CVV_CODE"
    }
}
