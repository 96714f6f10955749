/*
 * Rule where a length equal to minLength still passes, e.g. 6 with minimum 6, and 5 yields
 * TooShortStringError.
 */
package app.validation

import pl.weldarex.masterpass.utils.validator.InputType

internal class MinLengthRule(minLength: Int, inputType: InputType) :
    Rule<String>({ it.length >= minLength }, ValidationError.TooShortStringError(minLength, inputType))
