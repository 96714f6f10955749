/*
 * Wires the notifications prompt into navigation: one extension navigates to the serializable
 * route, and the other registers that route as a bottom sheet. The sheet's content obtains its
 * view model from Koin, renders the dialog from the collected UI state, and passes the model's
 * commands to the caller's onNavigate.
 */
package pl.velvirix.feature.start.dialogs.notifications.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.start.dialogs.notifications.StartNotificationsDialog
import pl.velvirix.feature.start.dialogs.notifications.StartNotificationsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand

fun NavController.startNotificationsDestination(
    navOptions: NavOptions? = null
) {
    navigate(StartNotificationsRoute, navOptions)
}

fun NavGraphBuilder.startNotificationsDialog(
    onNavigate: (NavigationCommand) -> Unit,
    closeWithResult: (StartNotificationsRoute, SimpleDialog.Result) -> Unit
) {
    bottomSheet<StartNotificationsRoute> {
        val model = koinViewModel<StartNotificationsViewModel>()
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so a
        // hidden sheet does not keep the flow active.
        val uiState by model.uiState.collectAsStateWithLifecycle()

        StartNotificationsDialog(
            uiState = uiState,
            onLogInButtonClick = model::onLogInButtonClick,
            closeWithResult = closeWithResult,
            clearCommand = model::clearCommand
        )

        HandleNavigationCommand(
            sideEffects = model.commands,
            onNavigate = onNavigate
        )
    }
}
