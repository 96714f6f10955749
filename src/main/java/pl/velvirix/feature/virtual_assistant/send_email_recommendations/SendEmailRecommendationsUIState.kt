/*
 * Holds one snapshot of the recommendations screen's state: login status, the email field's input,
 * a loading flag, an optional message and an optional view event.
 */
package pl.velvirix.feature.virtual_assistant.send_email_recommendations

import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage

data class SendEmailRecommendationsUIState(
    val isLoggedIn: Boolean,
    val emailInputData: InputData,
    val loading: Boolean,
    val uiMessage: UIMessage?,
    val command: SendEmailRecommendationsViewModel.ViewEvent?,
) {
    companion object {
        /**
         * The starting state is logged out, with a blank email input, no loading, and no message
         * or event.
         */
        val empty = SendEmailRecommendationsUIState(
            isLoggedIn = false,
            emailInputData = InputData(),
            loading = false,
            uiMessage = null,
            command = null,
        )
    }
}
