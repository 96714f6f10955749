/*
 * Holds an immutable snapshot of what the login screen renders. A nested button state describes
 * each of the three login buttons, and the companion object supplies a shared starting value.
 */
package pl.velvirix.ui.feature.login

import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage

data class LoginUiState(
    val emailInputData: InputData,
    val passwordInputData: InputData,
    val showPassword: Boolean,
    val command: LoginViewModel.LoginEvent?,
    val loading: Boolean,
    val emailLoginButtonState: ButtonState,
    val tokenLoginButtonState: ButtonState,
    val googleLoginButtonState: ButtonState,
    val uiMessage: UIMessage?,
) {
    /**
     * Each login button has its own loading, disabled and visibility flags, so one button can show
     * progress while another stays hidden.
     */
    data class ButtonState(
        val isLoading: Boolean,
        val isDisabled: Boolean,
        val showButton: Boolean,
    )

    companion object {
        /**
         * The starting state has empty inputs, a hidden password and no pending event or message.
         * All three buttons are hidden, enabled and not loading.
         */
        val empty =
            LoginUiState(
                emailInputData = InputData(),
                passwordInputData = InputData(),
                showPassword = false,
                command = null,
                loading = false,
                emailLoginButtonState = ButtonState(false, false, false),
                tokenLoginButtonState = ButtonState(false, false, false),
                googleLoginButtonState = ButtonState(false, false, false),
                uiMessage = null,
            )
    }
}
