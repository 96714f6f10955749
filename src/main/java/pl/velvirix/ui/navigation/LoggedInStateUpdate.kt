/*
 * Sends exactly one event on the manager's global dispatcher: the account-connected dialog for a
 * logged-in session, otherwise the enable-notifications fragment event.
 */
package pl.velvirix.ui.navigation

import pl.velvirix.lib_ui_common.UiEvent
import pl.velvirix.manager.SessionManager

private object LoggedInStateUpdate {

    suspend operator fun invoke(manager: NavigationTabManager, session: SessionManager.SessionState) {
        with (manager) {
            if (session.isLoggedIn()) {
                globalMessageDispatcher.sendEvent(UiEvent.ShowAccountConnectedDialog)
            } else {
                globalMessageDispatcher.sendEvent(UiEvent.ShowEnableNotificationsFragment)
            }
        }
    }
}
