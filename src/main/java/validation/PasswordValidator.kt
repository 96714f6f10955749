/*
 * Checks through the shared MCWValidator that a password is not blank and has at least 6
 * characters, tagged PASSWORD_TAG. The rules and tag string match
 * AuthCodeValidator.validatePassword.
 */
package validation

import app.validation.MCWValidator
import app.validation.MinLengthRule
import app.validation.NotBlankRule
import pl.weldarex.masterpass.utils.validator.InputType.CHARACTERS

class PasswordValidator(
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

    companion object {

        const val PASSWORD_TAG = "PASSWORD_TAG"
    }
}
