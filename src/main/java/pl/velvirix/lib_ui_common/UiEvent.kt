/*
 * Defines the one-off UI events. An event carries data only where a handler needs it, such as the
 * UIError of a background failure or the route a start drawer opens at.
 */
package pl.velvirix.lib_ui_common

import pl.velvirix.lib_ui_common.box.box_notifications_drawer.BoxNotificationsDrawerType
import pl.velvirix.lib_ui_common.error.UIError
import pl.velvirix.lib_ui_common.start.StartDialogRoute

/**
 * Being sealed, the set of events is closed to this class, so a when over UiEvent can be
 * exhaustive without an else.
 */
sealed class UiEvent {
    data object DeleteAccountSuccessful : UiEvent()
    data object ForcedLogoutSuccessful : UiEvent()
    data object LogoutSuccessful : UiEvent()
    data class RegistrationSuccessful(val emailContactConsentAccepted: Boolean) : UiEvent()
    data object SessionExpired : UiEvent()
    data class BackgroundError(val error: UIError) : UiEvent()
    data object UnsupportedVersion : UiEvent()
    data object ShowEnableNotificationsFragment : UiEvent()
    data class RequestInAppReview(val delay: Long = 10_000L) : UiEvent()
    data object ShowAccountConnectedDialog : UiEvent()
    data class BoxNotificationsDrawerRouterHost(val type: BoxNotificationsDrawerType) : UiEvent()

    data class StartDrawerRouterHost(
        val initialRoute: StartDialogRoute
    ) : UiEvent()
}
