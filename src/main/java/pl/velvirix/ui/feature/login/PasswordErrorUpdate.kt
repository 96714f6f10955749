package pl.velvirix.ui.feature.login

import c3.r0_2

class PasswordErrorUpdate(
    private val text: r0_2
) : Function1<LoginViewModel.FormInputState, LoginViewModel.FormInputState> {
    override fun invoke(p1: LoginViewModel.FormInputState): LoginViewModel.FormInputState {
        return p1.copy(
            passwordInput =
                p1.passwordInput.copy(
                    textData = text,
                    error =
                        if (text.h().isNotEmpty()) {
                            // A non-empty h() of the new text drops the password error; empty text
                            // leaves the earlier error in place.
                            null
                        } else {
                            p1.passwordInput.error
                        }
                )
        )
    }
}
