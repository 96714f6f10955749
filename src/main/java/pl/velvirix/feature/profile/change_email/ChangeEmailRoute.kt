/*
 * Sealed set of change-email routes, currently holding only ChangeEmail.
 */
package pl.velvirix.feature.profile.change_email

import pl.velvirix.lib_ui_common.BatchEventsMarker

sealed class ChangeEmailRoute : BatchEventsMarker {
    data object ChangeEmail : ChangeEmailRoute()
}
