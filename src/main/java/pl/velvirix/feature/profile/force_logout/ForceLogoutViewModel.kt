/*
 * Backs the forced-logout screen. A logout click records an analytics event, then runs the account
 * service's forceLogout while the inherited loading counter is raised. On failure it reports the
 * error and posts a snackbar message whose action repeats the whole click. The loading flag and
 * the pending message are merged into one UI state that the screen collects.
 */
package pl.velvirix.feature.profile.force_logout

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.snackbarFromThrowable

internal class ForceLogoutViewModel(
    private val sessionProvider: AccountService,
    private val analyticsEvents: AnalyticsEvents,
    private val currentScreenManager: ScreenTracker,
    private val errorReporter: ErrorHandler,
) : NavigationViewModel() {

    /**
     * Holds at most one pending message, with null meaning none; the screen calls clearUIMessage
     * once it has shown it.
     */
    private val uiMessageState = MutableStateFlow<UIMessage?>(null)

    /**
     * Emits emptyState until the first combined value, then emits again whenever the loading flag
     * or the message changes.
     */
    val uiState: StateFlow<ForceLogoutUIState> =
        Flows.combineLatest(isLoading, uiMessageState, ::ForceLogoutUIState).stateInScope(ForceLogoutUIState.emptyState)

    fun clearUIMessage() {
        uiMessageState.value = null
    }

    fun onLogoutClick() {
        analyticsEvents.logMenuClose()
        viewModelScope.launchWithLoading(loadingCounter) {
            // Success needs no handling here. Only failure updates this screen's state.
            sessionProvider.forceLogout().fold(
                onSuccess = {},
                onFailure = { error ->
                    errorReporter.handleError(error)
                    uiMessageState.value = error.snackbarFromThrowable(action = { onLogoutClick() })
                },
            ).exhaustive
        }
    }

    fun onResume() {
        // Called on every resume, so the tracker records this screen each time it returns to the
        // foreground.
        currentScreenManager.showLogoutAllDevices()
    }

    fun onToolbarNavigationIconClick() {
        // Back navigation is sent as a command for the navigation host to handle, rather than
        // performed here.
        emitCommand(NavigationCommand.BackPressed)
    }
}
