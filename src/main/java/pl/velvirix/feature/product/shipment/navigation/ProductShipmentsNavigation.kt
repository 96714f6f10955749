/*
 * Wires the product shipments screen into a Compose navigation graph. One extension navigates with
 * a typed route that carries the product id, and the other registers the destination for that
 * route. The destination decodes the route, gets a view model keyed by the id, renders its state,
 * and passes the view model's commands to the caller's handler.
 */
package pl.velvirix.feature.product.shipment.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product.shipment.ProductShipmentsScreen
import pl.velvirix.feature.product.shipment.ProductShipmentsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavController.navigateToProductShipments(productId: String, navOptions: NavOptions? = null) {
    navigate(ProductShipmentsRoute(productId), navOptions)
}

fun NavGraphBuilder.productShipmentsScreen(onNavigate: (NavigationCommand) -> Unit) {
    composable<ProductShipmentsRoute> { backStackEntry ->
        val route: ProductShipmentsRoute = backStackEntry.toRoute()
        // The route's product id is passed as a construction parameter, so the view model is tied
        // to the product this back stack entry was opened for.
        val productShipmentsViewModel: ProductShipmentsViewModel =
            koinViewModel(parameters = { parametersOf(route.productId) })

        // Collection follows the entry's lifecycle, so state updates stop while the screen is not
        // at least started.
        val state by productShipmentsViewModel.uiState.collectAsStateWithLifecycle()

        ProductShipmentsScreen(
            uiState = state,
            onToolbarNavigationIconClick = productShipmentsViewModel::onNavigateBack,
            onShipmentCostDetailsClick = productShipmentsViewModel::onShipmentInfoClick,
            clearUiMessage = productShipmentsViewModel::clearError,
            onResume = productShipmentsViewModel::onProductClick,
        )

        // Hands the view model's command flow to the caller's onNavigate, so the graph owner
        // performs the navigation instead of this destination.
        HandleNavigationCommand(
            navigationCommandFlow = productShipmentsViewModel.commands,
            onNavigate = onNavigate,
        )
    }
}
