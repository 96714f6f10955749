/*
 * Registers the group screen in a navigation graph and adds a helper that opens it. The isTabRoot
 * flag is set when navigating, read back from the back stack entry, and decides whether the screen
 * hides its navigation icon. The Koin view model handles UI events and supplies state, and its
 * commands go back to the caller's onNavigate.
 */
package pl.velvirix.feature.groups.navigation

import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.groups.GroupScreen
import pl.velvirix.feature.groups.GroupViewModel
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_composables.HandleNavigationCommand

fun NavController.navigateToGroup(navOptions: NavOptions? = null) {
    // isTabRoot is true only when the controller has no current destination yet, so the group
    // screen is the first one shown.
    this.navigate(GroupRoute(isTabRoot = currentDestination == null), navOptions)
}

fun NavGraphBuilder.groupScreen(onNavigate: (NavigationCommand) -> Unit) {
    composable<GroupRoute> { entry ->
        val route = entry.toRoute<GroupRoute>()
        val viewModel = koinViewModel<GroupViewModel>()
        // Collects only while the lifecycle is at least STARTED; reading value makes a state
        // change recompose the screen.
        val state =  viewModel.uiState.collectAsStateWithLifecycle().value

        GroupScreen(
            uiState = state,
            hideNavigationIcon = route.isTabRoot,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onOpenComparatorClick = viewModel::onOpenComparatorClick,
            onOpenSearchClick = viewModel::onOpenSearchClick,
            onOpenScannerClick = viewModel::onOpenScannerClick,
            onNavigationItemClick = viewModel::onNavigationItemClick,
            onErrorRetry = viewModel::onErrorRetry,
            onColoredNavigationItemClick = viewModel::onColoredNavigationItemClick,
            onResume = viewModel::onResume
        )
        // The composable does not navigate itself: the view model's commands are passed to the
        // caller's onNavigate.
        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}
