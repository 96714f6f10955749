/*
 * Forwards each session state from a flow, null included, to
 * NavigationTabManager.updateUserLoggedIn; emit and handleSession make the same call and suspend
 * until it returns.
 */
package pl.velvirix.ui.navigation

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.manager.SessionManager

class SessionStateCollector(
    private val manager: NavigationTabManager,
) : FlowCollector<SessionManager.SessionState?> {
    override suspend fun emit(value: SessionManager.SessionState?) {
        handleSession(value)
    }

    suspend fun handleSession(state: SessionManager.SessionState?) {
        manager.updateUserLoggedIn(state)
    }
}
