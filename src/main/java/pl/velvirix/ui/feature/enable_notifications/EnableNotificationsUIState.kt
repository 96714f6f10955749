/*
 * Holds the screen's pending view action and message; both are null in the shared empty starting
 * state.
 */
package pl.velvirix.ui.feature.enable_notifications

import pl.velvirix.lib_ui_common.UIMessage

data class EnableNotificationsUIState(
    val command: EnableNotificationsViewModel.ViewAction?,
    val uiMessage: UIMessage?,
) {
    companion object {
        val empty = EnableNotificationsUIState(command = null, uiMessage = null)
    }
}
