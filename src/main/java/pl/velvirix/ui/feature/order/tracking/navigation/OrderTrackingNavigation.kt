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
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.ui.feature.order.tracking.OrderTrackingScreen
import pl.velvirix.ui.feature.order.tracking.OrderTrackingViewModel

fun NavController.navigateToOrderTracking(waybillNumber: String, navOptions: NavOptions? = null) {
    navigate(OrderTrackingRoute(waybillNumber), navOptions)
}

fun NavGraphBuilder.orderTrackingScreen(onNavigate: (destination: NavigationItem?) -> Unit) {
    composable<OrderTrackingRoute> { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<OrderTrackingRoute>()
        // The ViewModel is scoped to this back stack entry, so the waybill number reaches it only
        // on first creation; recompositions reuse the same instance.
        val viewModel = koinViewModel<OrderTrackingViewModel> {
            parametersOf(route.waybillNumber)
        }
        // Collection pauses while the screen is below STARTED, so state emitted in the background
        // is not rendered.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        OrderTrackingScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onShipperCallClick = viewModel::onShipperCallClick,
            onShipperWebClick = viewModel::onShipperWebClick,
            onNavigationItemClick = viewModel::onNavigationItemClick,
            onUiMessageShown = viewModel::clearUIMessage,
            onNavigateHandled = viewModel::onCommandHandled,
            onResume = viewModel::onResume,
        )
        HandleNavigationCommand(viewModel.navigationCommand, onNavigate = onNavigate)
    }
}
