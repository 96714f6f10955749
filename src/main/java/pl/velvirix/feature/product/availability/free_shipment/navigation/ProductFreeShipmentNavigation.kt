/*
 * Adds the free-shipment product screen to Compose navigation using type-safe routes.
 * navigateToProductFreeShipment pushes a ProductFreeShipmentRoute carrying the product id. The
 * destination registered by productFreeShipmentScreen decodes that route and gets a view model
 * from Koin for that id. It then renders the screen from the collected state and forwards the view
 * model's navigation commands to the caller's onNavigate.
 */
package pl.velvirix.feature.product.availability.free_shipment.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product.availability.free_shipment.ProductFreeShipmentScreen
import pl.velvirix.feature.product.availability.free_shipment.ProductFreeShipmentViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavController.navigateToProductFreeShipment(productId: String, navOptions: NavOptions? = null) {
    navigate(ProductFreeShipmentRoute(productId), navOptions)
}

fun NavGraphBuilder.productFreeShipmentScreen(
    onNavigate: (command: NavigationCommand) -> Unit,
) {
    composable<ProductFreeShipmentRoute> { backStackEntry ->
        val route: ProductFreeShipmentRoute = backStackEntry.toRoute()
        // parametersOf hands the route's id to Koin so it can fill the view model's productId
        // constructor argument.
        val viewModel = koinViewModel<ProductFreeShipmentViewModel> { parametersOf(route.productId) }
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        ProductFreeShipmentScreen(
            uiState,
            clearUiMessage = viewModel::clearUiMessage,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onResume = viewModel::onResume,
        )

        pl.velvirix.lib_composables.HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}
