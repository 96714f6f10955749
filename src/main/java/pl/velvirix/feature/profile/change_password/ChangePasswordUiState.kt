/*
 * Sealed set of change-password UI states, with Idle as its only case.
 */
package pl.velvirix.feature.profile.change_password

import pl.velvirix.lib_ui_common.BatchEventsMarker

sealed class ChangePasswordUiState : BatchEventsMarker {
    object Idle : ChangePasswordUiState()
}
