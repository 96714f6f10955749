/*
 * Connects the orders list screen to Compose navigation. The NavGraphBuilder extension registers
 * the destination: it gets the view model from Koin, collects its UI state, and wires each screen
 * callback to a view model method. Navigation commands from the view model go to the caller's
 * onNavigate lambda.
 */
package pl.velvirix.ui.feature.order.list.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.ui.feature.order.list.OrdersListScreen
import pl.velvirix.ui.feature.order.list.OrdersListViewModel

fun NavController.navigateToOrdersList(navOptions: NavOptions? = null) {
    navigate(OrdersListRoute, navOptions)
}

fun NavGraphBuilder.ordersListScreen(onNavigate: (NavigationCommand) -> Unit) {
    composable<OrdersListRoute> {
        // koinViewModel ties the instance to this back stack entry, so it survives recomposition.
        val viewModel: OrdersListViewModel = koinViewModel()
        // Collection pauses while the lifecycle is below STARTED.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        OrdersListScreen(
            uiState = state,
            onToolbarNavigationIconClick = viewModel::onNavigateHomeClick,
            onAlertCloseClick = viewModel::clearPaymentFailedCount,
            onOrderClick = viewModel::onOrderClick,
            clearUIMessage = viewModel::clearErrorState,
            loadMore = viewModel::loadMore,
            onResume = viewModel::onBackClick,
        )
        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}
