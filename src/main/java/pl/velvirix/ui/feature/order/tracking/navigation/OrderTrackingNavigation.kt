/*
 * Wires order tracking into type-safe Compose Navigation: callers navigate with a waybill number
 * packed into OrderTrackingRoute, and the destination decodes it back from the back stack entry.
 * The destination then gets an OrderTrackingViewModel from Koin for that number and renders
 * OrderTrackingScreen from its state. User actions go to the ViewModel, and its commands are
 * passed out through onNavigate.
 */
package pl.velvirix.ui.feature.order.tracking.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.ui.feature.order.tracking.OrderTrackingScreen
import pl.velvirix.ui.feature.order.tracking.OrderTrackingViewModel

fun NavController.navigateToOrderTracking(waybillNumber: String, navOptions: NavOptions? = null) {
    navigate(OrderTrackingRoute(waybillNumber), navOptions)
}

fun NavGraphBuilder.orderTrackingScreen(onNavigate: (command: NavigationCommand) -> Unit) {
    composable<OrderTrackingRoute> { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<OrderTrackingRoute>()
        // The waybill number is handed to the ViewModel's Koin definition as a parameter.
        val viewModel = koinViewModel<OrderTrackingViewModel> {
            parametersOf(route.waybillNumber)
        }
        // Collection pauses while the lifecycle is below STARTED, so state is only gathered while
        // the screen is visible.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        OrderTrackingScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onBackClick,
            onShipperCallClick = { viewModel.onPhoneNumberClick(it) },
            onShipperWebClick = { viewModel.onTrackingUrlClick(it) },
            onNavigationItemClick = viewModel::onCopyWaybillNumber,
            clearUIMessage = viewModel::clearUiMessage,
            onCommandHandled = viewModel::clearCommand,
            onResume = viewModel::onShowShipmentTracking,
        )
        // Forwards the ViewModel's command stream to the caller's onNavigate handler.
        HandleNavigationCommand(viewModel.commands, onNavigate = onNavigate)
    }
}
