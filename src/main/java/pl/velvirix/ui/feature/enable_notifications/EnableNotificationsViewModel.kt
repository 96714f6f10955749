package pl.velvirix.ui.feature.enable_notifications

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.snackbarFromResource

/**
 * Asks the user to turn notifications on: API 33 and above uses the runtime permission, older
 * systems open the notification settings. The screen closes after the answer.
 */
class EnableNotificationsViewModel(
    private val buildVersionChecker: BuildVersionChecker,
    private val analyticsEvents: AnalyticsEvents,
) : NavigationViewModel() {

    sealed interface ViewAction {
        data object AskForNotificationPermission : ViewAction
        data object OpenSystemNotificationSettings : ViewAction
        data object CheckCurrentNotificationsAvailability : ViewAction
        data object GoBack : ViewAction
    }

    private val state = MutableStateFlow(EnableNotificationsUIState.empty)
    val uiState: StateFlow<EnableNotificationsUIState> = state.asStateFlow()

    fun selectPermissionAction() {
        analyticsEvents.logPermissionRequest()
        val action = if (buildVersionChecker.isAtLeastTiramisu()) {
            ViewAction.AskForNotificationPermission
        } else {
            ViewAction.OpenSystemNotificationSettings
        }
        state.update { it.copy(command = action) }
    }

    /**
     * Called when the user comes back from the system settings with a changed state.
     */
    fun onPermissionResult(isGranted: Boolean) {
        val action = if (isGranted) ViewAction.CheckCurrentNotificationsAvailability else ViewAction.GoBack
        state.update { it.copy(command = action) }
    }

    fun onNotificationPermissionGranted() = showPermissionGranted()

    fun onNotificationPermissionDenied() = showPermissionDenied()

    fun showPermissionGranted() {
        analyticsEvents.logPermissionResult(PERMISSION_GRANTED)
        state.update { it.copy(uiMessage = R.string.notifications_permission_granted.snackbarFromResource()) }
        emitCommand(NavigationCommand.BackPressed)
    }

    fun showPermissionDenied() {
        analyticsEvents.logPermissionResult(PERMISSION_DENIED)
        state.update { it.copy(uiMessage = R.string.notifications_permission_denied.snackbarFromResource()) }
        emitCommand(NavigationCommand.BackPressed)
    }

    fun onNotNowClicked() {
        emitCommand(NavigationCommand.BackPressed)
    }

    fun requestGoBack() {
        emitCommand(NavigationCommand.BackPressed)
    }

    fun clearMessage() {
        state.update { it.copy(uiMessage = null) }
    }

    fun clearAction() {
        state.update { it.copy(command = null) }
    }

    private companion object {
        const val PERMISSION_GRANTED = "granted"
        const val PERMISSION_DENIED = "denied"
    }
}
