/*
 * Adds the informations destination to a navigation graph and lets a NavController open it. The
 * destination gets its view model from Koin, feeds the screen lifecycle-aware state, wires the
 * screen's callbacks back to the view model and passes its commands to onNavigate.
 */
package pl.velvirix.feature.profile.informations.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.profile.informations.InformationsScreen
import pl.velvirix.feature.profile.informations.InformationsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavGraphBuilder.informationsScreen(onNavigate: (NavigationCommand) -> Unit) {
    composable<InformationsRoute> {
        val viewModel = koinViewModel<InformationsViewModel>()

        // State collection pauses while the destination's lifecycle is below STARTED.
        val uiState by viewModel.contentFlow.collectAsStateWithLifecycle()
        InformationsScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onBackPressed,
            onProfileSectionItemClick = viewModel::onItemClick,
            onCommandHandled = viewModel::clearUiState,
            onResume = viewModel::onRefreshScreen
        )

        // The view model's commands go to onNavigate, so the caller decides how navigation
        // happens.
        pl.velvirix.lib_composables.HandleNavigationCommand(viewModel.commands, onNavigate)
    }

}
/**
 * With null navOptions, the controller's default navigation behaviour applies.
 */
fun NavController.navigateToInformations(
    navOptions: NavOptions? = null
) = navigate(
    route = InformationsRoute,
    navOptions = navOptions
)
