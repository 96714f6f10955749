/*
 * Defines how the product availability destination is opened and what it shows in a type-safe
 * Compose navigation graph. The navigate extension builds a serializable route that carries the
 * product id. The graph entry decodes that route and passes the id into a Koin view model. It
 * renders the screen from that view model's state and relays the view model's navigation commands
 * to the caller's onNavigate callback.
 */
package pl.velvirix.feature.product.availability.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product.availability.ProductAvailabilityScreen
import pl.velvirix.feature.product.availability.ProductAvailabilityViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavController.navigateToProductAvailability(
    productId: String,
    navOptions: NavOptions? = null
) {
    navigate(
        route = ProductAvailabilityRoute(
            productId = productId
        ),
        navOptions = navOptions
    )
}

fun NavGraphBuilder.productAvailabilityScreen(onNavigate: (NavigationCommand) -> Unit) {
    composable<ProductAvailabilityRoute> {
        val route: ProductAvailabilityRoute = it.toRoute()
        // The product id is supplied as a Koin parameter, so the view model is created already
        // bound to this product.
        val viewModel: ProductAvailabilityViewModel = koinViewModel { parametersOf(route.productId) }
        // Collection pauses while the lifecycle is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        ProductAvailabilityScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::navigateBack,
            clearUIMessage = viewModel::clearError,
            onNavigationItemClick = viewModel::onItemClicked
        )

        // The screen performs no navigation itself; each command is handed to the graph owner
        // through onNavigate.
        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}
