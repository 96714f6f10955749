/*
 * Registers the forced-logout destination under ForceLogoutRoute. Inside it, the view model comes
 * from Koin, its state is collected with lifecycle awareness, and the screen callbacks are bound
 * to view model methods. The view model's navigation commands are passed on to onNavigate.
 * navigateToForceLogout is the entry point other screens use to open this destination.
 */
package pl.velvirix.feature.profile.force_logout.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.profile.force_logout.ForceLogoutScreen
import pl.velvirix.feature.profile.force_logout.ForceLogoutViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavGraphBuilder.forceLogoutScreen(onNavigate: (NavigationCommand) -> Unit) =
    composable<ForceLogoutRoute> {
        val viewModel = koinViewModel<ForceLogoutViewModel>()
        // Collection pauses while the lifecycle is below STARTED, so no state is gathered in the
        // background.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        ForceLogoutScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onLogoutClick = viewModel::onLogoutClick,
            clearUIMessage = viewModel::clearUIMessage,
            onResume = viewModel::onResume,
        )

        // Without this handler, commands such as BackPressed would never reach the caller's
        // onNavigate.
        pl.velvirix.lib_composables.HandleNavigationCommand(viewModel.commands, onNavigate)
    }

fun NavController.navigateToForceLogout(navOptions: NavOptions? = null) {
    // A null navOptions keeps the controller's default navigation behaviour.
    navigate(route = ForceLogoutRoute, navOptions = navOptions)
}
