/*
 * Immutable snapshot of the password-reminder screen, which the view model rebuilds on every input
 * change.
 */
package pl.velvirix.ui.feature.reminder

import androidx.compose.ui.text.input.TextFieldValue
import pl.velvirix.lib_ui_common.UIMessage

data class RemindPasswordUIState(
    val email: TextFieldValue,
    val emailError: String?,
    val loading: Boolean,
    val uiMessage: UIMessage?,
) {
    companion object {
        /**
         * Initial state: blank field, no error, not loading, no message.
         */
        val empty = RemindPasswordUIState(
            email = TextFieldValue(),
            emailError = null,
            loading = false,
            uiMessage = null,
        )
    }
}
