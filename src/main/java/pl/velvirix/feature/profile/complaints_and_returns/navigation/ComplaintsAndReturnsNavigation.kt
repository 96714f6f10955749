/*
 * Registers the complaints-and-returns destination in a Compose navigation graph and provides a
 * NavController shortcut to open it. Inside the destination, a Koin-provided view model supplies
 * UI state, collected only while the lifecycle is at least started. The view model also receives
 * back and item clicks. Its command stream goes to the caller's onNavigate, so navigation
 * decisions are made outside the screen.
 */
package pl.velvirix.feature.profile.complaints_and_returns.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.profile.complaints_and_returns.ComplaintsAndReturnsScreen
import pl.velvirix.feature.profile.complaints_and_returns.ComplaintsAndReturnsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavGraphBuilder.complaintsAndReturnsScreen(
    onNavigate: (NavigationCommand) -> Unit,
) {
    composable<ComplaintsAndReturnsRoute> {
        val viewModel = koinViewModel<ComplaintsAndReturnsViewModel>()
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        ComplaintsAndReturnsScreen(
            uiState = state,
            onToolbarNavigationIconClick = viewModel::onBackClick,
            onNavigationItemClick = viewModel::onNavigationItemClick,
        )

        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}

fun NavController.navigateToComplaintsAndReturns(navOptionsBuilder: NavOptions? = null) {
    // Passes the same route object that the composable above registers, so both sides resolve to
    // one destination.
    navigate(route = ComplaintsAndReturnsRoute, navOptions = navOptionsBuilder)
}
