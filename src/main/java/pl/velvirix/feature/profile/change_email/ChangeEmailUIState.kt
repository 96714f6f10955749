/*
 * Holds the change-email screen's whole state as one immutable data class, so each change produces
 * a copy with new field values. initialState is the starting value.
 */
package pl.velvirix.feature.profile.change_email

import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage

data class ChangeEmailUiState(
    val currentEmailInputData: InputData,
    val newEmailInputData: InputData,
    val passwordInputData: InputData,
    val showPassword: Boolean,
    val uiMessage: UIMessage?,
    val command: ChangeEmailViewModel.ViewAction?,
    val loading: Boolean,
    val isExternalProvider: Boolean
) {
    companion object {
        /**
         * Starts with three empty InputData fields, the password hidden, and no message or
         * command. Loading and isExternalProvider both start false.
         */
        val initialState =
            ChangeEmailUiState(
                currentEmailInputData = InputData(),
                newEmailInputData = InputData(),
                passwordInputData = InputData(),
                showPassword = false,
                uiMessage = null,
                command = null,
                loading = false,
                isExternalProvider = false
            )
    }
}
