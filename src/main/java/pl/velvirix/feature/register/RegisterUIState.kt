package pl.velvirix.feature.register

import pl.velvirix.lib_composables.ConsentItem
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.PasswordStrength

/**
 * The state holder for the register screen
 * @param firstNameInputData [InputData] of the first name field
 * @param lastNameInputData [InputData] of the last name field
 * @param emailInputData [InputData] of the email field
 * @param passwordInputData [InputData] of the password field
 * @param passwordStrengthData [PasswordStrength.Data] of the entered password
 * @param consentItems list of [ConsentItem] used to show consents checkboxes
 * @param loading whether loading is in progress
 * @param uiMessage ui message to be shown
 * @param command command coming from ViewModel to be consumed by UI
 * @param showPassword whether the password is shown
 */
internal data class RegisterUiState(
    val firstNameInputData: InputData,
    val lastNameInputData: InputData,
    val emailInputData: InputData,
    val passwordInputData: InputData,
    val passwordStrengthData: PasswordStrength.Data,
    val consentItems: List<ConsentItem>,
    val loading: Boolean,
    val uiMessage: UIMessage?,
    val command: RegisterViewModel.RegisterEvent?,
    val showPassword: Boolean
) {
    companion object {
        /**
         * Starting state of the screen: all four fields hold an empty InputData, the password is
         * hidden, and the strength shows its default. The consent list starts empty, so no
         * checkboxes appear until it is filled. A null command and uiMessage mean nothing is
         * waiting for the UI.
         */
        val DEFAULT = RegisterUiState(
            firstNameInputData = InputData(),
            lastNameInputData = InputData(),
            emailInputData = InputData(),
            passwordInputData = InputData(),
            passwordStrengthData = PasswordStrength.Data.Default,
            consentItems = listOf(),
            loading = false,
            uiMessage = null,
            command = null,
            showPassword = false
        )
    }
}
