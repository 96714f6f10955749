/*
 * Builds a form-state update that sets the email field's error to the given message and leaves its
 * text unchanged.
 */
package pl.velvirix.ui.feature.login

import pl.velvirix.lib_ui_common.DeferrableString

class EmailStringSetter(private val message: DeferrableString) : Function1<LoginViewModel.FormInputState, LoginViewModel.FormInputState> {
    override fun invoke(p1: LoginViewModel.FormInputState) = p1.copy(emailInputState = p1.emailInputState.copy(error = message))
}
