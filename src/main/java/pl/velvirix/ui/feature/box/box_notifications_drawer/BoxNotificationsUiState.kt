/*
 * Holds the texts, the pending one-shot command and the optional snackbar message that the
 * notifications drawer renders, along with a shared empty starting state.
 */
package pl.velvirix.ui.feature.box.box_notifications_drawer

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString

data class BoxNotificationsUiState(
    val cancelButtonText: DeferrableString,
    val buttonText: DeferrableString,
    val description: DeferrableString,
    val command: BoxNotificationsViewModel.BoxNotificationsCommand?,
    val uiMessage: UIMessage?,
) {
    companion object {
        /**
         * Built once, so every read of default returns this same instance, with empty texts and no
         * command or message.
         */
        private val DefaultState: BoxNotificationsUiState =
            BoxNotificationsUiState(
                cancelButtonText = emptyDeferrableString(),
                buttonText = emptyDeferrableString(),
                description = emptyDeferrableString(),
                command = null,
                uiMessage = null,
            )

        val default: BoxNotificationsUiState
            get() = DefaultState
    }
}
