/*
 * Holds a single object state, and marks it for batched events.
 */
package pl.velvirix.ui.feature.login.account_connected

import pl.velvirix.lib_ui_common.BatchEventsMarker

sealed interface AccountConnectedState : BatchEventsMarker {
    data object AccountConnected : AccountConnectedState
}
