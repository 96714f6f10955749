package validation

import app.validation.MCWValidator
import app.validation.MCWValidator.InputTag
import app.validation.MCWValidator.InputTagWithErrors
import app.validation.MCWValidator.ValidationResult.InvalidResult
import app.validation.MCWValidator.ValidationResult.ValidResult
import app.validation.ValidationError.BlankError
import app.validation.ValidationError.NotCreditCardError
import app.validation.ValidationError.TooLongStringError
import app.validation.ValidationError.TooShortStringError
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.weldarex.masterpass.utils.validator.InputType.DECIMAL_DIGITS

/** The rules of the add-card form: a card number must pass the Luhn check and have 12 digits or more; a CVC has 3 or 4. */
class CardValidatorTest {

    private val validator = CardValidator(MCWValidator())

    @Test
    fun cardNumberNeedsTheLuhnCheckAndAtLeastTwelveDigits() {
        assertEquals(ValidResult(InputTag("CARD_NUMBER")), validator.validateCardNumber("5555555555554444"))
        assertEquals(
            InvalidResult(InputTagWithErrors("CARD_NUMBER", listOf(NotCreditCardError))),
            validator.validateCardNumber("5555555555554443")
        )
        // Luhn-valid, but one digit short
        assertEquals(
            InvalidResult(InputTagWithErrors("CARD_NUMBER", listOf(TooShortStringError(12, DECIMAL_DIGITS)))),
            validator.validateCardNumber("79927398713")
        )
        assertEquals(
            InvalidResult(InputTagWithErrors("CARD_NUMBER", listOf(BlankError, TooShortStringError(12, DECIMAL_DIGITS)))),
            validator.validateCardNumber("")
        )
    }

    @Test
    fun cvcHasThreeOrFourDigits() {
        assertEquals(ValidResult(InputTag("CVC_CVV_CODE")), validator.validateCvcCode("123"))
        assertEquals(ValidResult(InputTag("CVC_CVV_CODE")), validator.validateCvcCode("1234"))
        assertEquals(
            InvalidResult(InputTagWithErrors("CVC_CVV_CODE", listOf(TooShortStringError(3, DECIMAL_DIGITS)))),
            validator.validateCvcCode("12")
        )
        assertEquals(
            InvalidResult(InputTagWithErrors("CVC_CVV_CODE", listOf(TooLongStringError(4, DECIMAL_DIGITS)))),
            validator.validateCvcCode("12345")
        )
    }
}
