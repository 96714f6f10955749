/*
 * Builds a form-state update that sets the password field's text. The existing error is cleared
 * when that text is non-empty and kept when it is empty.
 */
package pl.velvirix.ui.feature.login

import androidx.compose.ui.text.input.TextFieldValue

class PasswordErrorUpdate(
    private val text: TextFieldValue
) : Function1<LoginViewModel.FormInputState, LoginViewModel.FormInputState> {
    override fun invoke(p1: LoginViewModel.FormInputState): LoginViewModel.FormInputState {
        return p1.copy(
            passwordInputState =
                p1.passwordInputState.copy(
                    textData = text,
                    error =
                        if (text.text.isNotEmpty()) {
                            null
                        } else {
                            p1.passwordInputState.error
                        }
                )
        )
    }
}
