/*
 * Builds a form-state update that always replaces the password field's error with the given
 * message and keeps its text.
 */
package pl.velvirix.ui.feature.login

import pl.velvirix.lib_ui_common.DeferrableString

class PasswordStringSetter(private val message: DeferrableString) : Function1<LoginViewModel.FormInputState, LoginViewModel.FormInputState> {
    override fun invoke(p1: LoginViewModel.FormInputState) = p1.copy(passwordInputState = p1.passwordInputState.copy(error = message))
}
