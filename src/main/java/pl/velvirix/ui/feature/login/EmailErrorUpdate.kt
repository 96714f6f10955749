package pl.velvirix.ui.feature.login

import c3.r0_2

/**
 * Any non-empty h() of the new text clears the email error; empty text keeps the previous error.
 */
class EmailErrorUpdate(
    private val text: r0_2
) : Function1<LoginViewModel.FormInputState, LoginViewModel.FormInputState> {
    override fun invoke(p1: LoginViewModel.FormInputState): LoginViewModel.FormInputState =
        p1.copy(
            emailInput =
                p1.emailInput.copy(
                    textData = text,
                    error =
                        if (text.h().isNotEmpty()) {
                            null
                        } else {
                            p1.emailInput.error
                        }
                )
        )
}
