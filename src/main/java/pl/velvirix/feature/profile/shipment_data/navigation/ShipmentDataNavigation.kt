/*
 * Registers the shipment-data destination in a Compose navigation graph and provides a
 * NavController extension to open it, both keyed by the serializable ShipmentDataRoute. The
 * destination obtains its view model from Koin, collects uiState with lifecycle awareness, renders
 * ShipmentDataScreen, and forwards the view model's navigation commands to the caller's
 * onNavigate.
 */
package pl.velvirix.feature.profile.shipment_data.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.profile.shipment_data.ShipmentDataScreen
import pl.velvirix.feature.profile.shipment_data.ShipmentDataViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavController.navigateToShipmentData(
    navOptions: NavOptions? = null,
) {
    // The route is type-safe, so no route string or arguments are built.
    navigate(route = ShipmentDataRoute, navOptions = navOptions)
}

internal fun NavGraphBuilder.shipmentDataScreen(onNavigate: (NavigationCommand) -> Unit) {
    composable<ShipmentDataRoute> {
        val viewModel: ShipmentDataViewModel = koinViewModel()
        // Collection pauses while the lifecycle is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        ShipmentDataScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onItemClick = viewModel::onItemClick,
        )

        // onNavigate is the only path by which this screen's routes and back presses leave it.
        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}
