/*
 * Holds everything the change-password sheet renders: two password inputs with their visibility
 * flags, strength data, last-change text, a loading flag, an optional message and an optional
 * pending command. EMPTY supplies the starting value, with blank inputs, hidden passwords, no
 * message and no command.
 */
package pl.velvirix.feature.profile.change_password

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString
import pl.velvirix.ui.PasswordStrength

data class ChangePasswordUIState(
    val currentPasswordInputData: InputData,
    val passwordInputData: InputData,
    val showCurrentPassword: Boolean,
    val showPassword: Boolean,
    val passwordStrengthData: PasswordStrength.Data,
    val lastPasswordChangeText: DeferrableString,
    val loading: Boolean,
    val uiMessage: UIMessage?,
    val command: ChangePasswordViewModel.Command?,
) {
    companion object {
        /**
         * Built once in the companion object, so every reference shares this one instance; its
         * properties are vals and cannot be reassigned.
         */
        val EMPTY = ChangePasswordUIState(
            currentPasswordInputData = InputData(),
            passwordInputData = InputData(),
            showCurrentPassword = false,
            showPassword = false,
            passwordStrengthData = PasswordStrength.Data.Default,
            lastPasswordChangeText = emptyDeferrableString(),
            loading = false,
            uiMessage = null,
            command = null,
        )
    }
}
