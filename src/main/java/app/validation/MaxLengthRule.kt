/*
 * Rule where a length equal to maxLength still passes, e.g. 6 with limit 6, and 7 yields
 * TooLongStringError.
 */
package app.validation

import pl.weldarex.masterpass.utils.validator.InputType

internal class MaxLengthRule(maxLength: Int, inputType: InputType) :
    Rule<String>({ it.length <= maxLength }, ValidationError.TooLongStringError(maxLength, inputType))
