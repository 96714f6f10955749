package app.validation

import pl.weldarex.masterpass.utils.validator.InputType

/**
 * The length errors carry the limit and input type because the message quotes the limit and picks
 * a digits or characters word from them.
 */
sealed interface ValidationError {
    /**  Error demonstrates that the value is blank */
    object BlankError : ValidationError

    /**  Error demonstrates that the value is too short
     * @param minValue minimal length
     * @param inputType type of the expected input
     * */
    data class TooShortStringError(val minValue: Int, val inputType: InputType) : ValidationError

    /**  Error demonstrates that the value is too long
     * @param maxValue maximal length
     * @param inputType type of the expected input
     * */
    data class TooLongStringError(val maxValue: Int, val inputType: InputType) : ValidationError

    /**  Error demonstrates that the value is not a credit card */
    object NotCreditCardError : ValidationError

    /**  Error demonstrates that the value is not a valid email address */
    object NotEmailError : ValidationError
}
