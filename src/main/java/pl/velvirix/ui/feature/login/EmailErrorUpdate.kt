/*
 * Builds a form-state update that sets the email field's text and clears its error as soon as that
 * text is non-empty.
 */
package pl.velvirix.ui.feature.login

import androidx.compose.ui.text.input.TextFieldValue

class EmailErrorUpdate(
    private val text: TextFieldValue
) : Function1<LoginViewModel.FormInputState, LoginViewModel.FormInputState> {
    override fun invoke(p1: LoginViewModel.FormInputState): LoginViewModel.FormInputState =
        p1.copy(
            emailInputState =
                p1.emailInputState.copy(
                    textData = text,
                    error =
                        if (text.text.isNotEmpty()) {
                            null
                        } else {
                            p1.emailInputState.error
                        }
                )
        )
}
