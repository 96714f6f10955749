/*
 * Registers the location hints destination and gives a typed way to open it. The route carries the
 * delivery points provider. The destination reads it back, builds the view model with that
 * provider, and wires the screen's callbacks to view model methods. Navigation commands from the
 * view model go out through onNavigate.
 */
package pl.velvirix.feature.delivery_points.location_hints.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.delivery_points.location_hints.LocationHintsScreen
import pl.velvirix.feature.delivery_points.location_hints.LocationHintsViewModel
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavController.navigateToLocationHints(
    deliveryPointsProvider: DeliveryPointsProvider,
    navOptions: NavOptions? = null
) {
    // A null navOptions leaves the navigation controller's default behaviour in place.
    navigate(LocationHintsRoute(deliveryPointsProvider), navOptions)
}

fun NavGraphBuilder.locationHintsScreen(
    onNavigate: (command: NavigationCommand) -> Unit,
    setFragmentResult: (key: String, result: Any?) -> Unit
) {
    composable<LocationHintsRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<LocationHintsRoute>()
        // parametersOf hands the provider decoded from this back stack entry's route to Koin when
        // it creates the view model.
        val viewModel = koinViewModel<LocationHintsViewModel> { parametersOf(route.deliveryPointsProvider) }
        // Collection pauses while the lifecycle is below STARTED, and uiState keeps the last
        // value.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The arguments are positional, so their order must match LocationHintsScreen's
        // parameters. navigateToDestination fills two slots. The lambda takes a non-null result
        // and passes it on to setFragmentResult.
        LocationHintsScreen(
            uiState,
            viewModel::navigateToDestination,
            viewModel::setQuery,
            viewModel::clearMapSelection,
            viewModel::zoomToFirstResult,
            viewModel::selectLocationItem,
            viewModel::clearError,
            { key: String, result: Any -> setFragmentResult(key, result) },
            viewModel::navigateToDestination,
            viewModel::clearMapBounds,
            viewModel::onBackClicked,
        )
        // Commands from the view model are forwarded to onNavigate.
        HandleNavigationCommand(viewModel.commands, onNavigate = onNavigate)
    }
}
