/*
 * Holds the dialog's only UI state, an optional pending command, which is null by default.
 */
package pl.velvirix.feature.start.dialogs.notifications

import pl.velvirix.feature.start.dialogs.notifications.StartNotificationsViewModel.Command

data class StartNotificationsUIState(val command: Command?) {

    companion object {

        val default = StartNotificationsUIState(command = null)
    }
}
