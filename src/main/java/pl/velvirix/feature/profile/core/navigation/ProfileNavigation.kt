/*
 * Adds a navigation extension and a graph-builder extension for the profile destination. The
 * destination obtains its view model from Koin and collects its UI state. It wires each screen
 * callback to the matching view model method. It passes the view model's command flow, together
 * with the caller's onNavigate, to HandleNavigationCommand.
 */
package pl.velvirix.feature.profile.core.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.profile.core.ProfileScreen
import pl.velvirix.feature.profile.core.ProfileViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavController.navigateToProfile(navOptions: NavOptions? = null) {
    // ProfileRoute is a serializable object, so it serves as a type-safe route; a null navOptions
    // leaves the navigation defaults in place.
    navigate(route = ProfileRoute, navOptions = navOptions)
}

fun NavGraphBuilder.profileScreen(onNavigate: (NavigationCommand) -> Unit) {
    composable<ProfileRoute> {
        val viewModel = koinViewModel<ProfileViewModel>()
        // Collection pauses while the lifecycle is below STARTED, and each new state triggers
        // recomposition.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        ProfileScreen(
            uiState = uiState,
            onProfileHeaderClick = viewModel::onProfileHeaderClick,
            onProfileSectionItemClick = viewModel::onProfileSectionItemClick,
            onLogOutClick = viewModel::onLogOutClick,
            onShoppingListsClick = viewModel::onShoppingListsClick,
            onShoppingListClick = viewModel::onShoppingListClick,
            onAddShoppingListClick = viewModel::onAddShoppingListClick,
            clearCommand = viewModel::clearCommand,
            logout = viewModel::logout,
            onResume = viewModel::onResume
        )
        // The graph owner supplies onNavigate, so this destination does not need to hold the
        // NavController.
        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}
