/*
 * Singleton rule that passes strings satisfying isValidCardNumberByLuhnAlgorithm and otherwise
 * reports NotCreditCardError.
 */
package app.validation

import app.extensions.isValidCardNumberByLuhnAlgorithm

internal object CreditCardRule :
    Rule<String>({ it.isValidCardNumberByLuhnAlgorithm() }, ValidationError.NotCreditCardError)
