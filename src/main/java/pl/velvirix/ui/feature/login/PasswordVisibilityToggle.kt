/*
 * Builds a stateless form-state update that flips showPassword, so applying it twice restores the
 * original visibility.
 */
package pl.velvirix.ui.feature.login

object PasswordVisibilityToggle : Function1<LoginViewModel.FormInputState, LoginViewModel.FormInputState> {
    override fun invoke(input: LoginViewModel.FormInputState) = input.copy(showPassword = !input.showPassword)
}
