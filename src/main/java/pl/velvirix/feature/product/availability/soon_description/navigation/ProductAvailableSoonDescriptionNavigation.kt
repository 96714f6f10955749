/*
 * Wires the available-soon description screen into Navigation Compose with a type-safe route.
 * addProductAvailableSoonDescription pushes that route for a product id.
 * productAvailableSoonDescriptionScreen registers the destination and rebuilds the route from the
 * back-stack entry. It then gets a Koin view model for that id, renders the screen from its
 * collected state and forwards the view model's navigation commands to onNavigate.
 */
package pl.velvirix.feature.product.availability.soon_description.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product.availability.soon_description.ProductAvailableSoonDescriptionScreen
import pl.velvirix.feature.product.availability.soon_description.ProductAvailableSoonDescriptionViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavController.addProductAvailableSoonDescription(
    productId: String,
    navOptions: NavOptions? = null
) {
    navigate(
        route = ProductAvailableSoonDescriptionRoute(
            productId = productId
        ),
        navOptions = navOptions
    )
}

fun NavGraphBuilder.productAvailableSoonDescriptionScreen(
    onNavigate: (NavigationCommand) -> Unit
) {
    composable<ProductAvailableSoonDescriptionRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<ProductAvailableSoonDescriptionRoute>()

        // The product id from the route is handed to Koin as a creation parameter. The view model
        // is scoped to this destination's back-stack entry, so recomposition reuses the same
        // instance.
        val viewModel: ProductAvailableSoonDescriptionViewModel = koinViewModel { parametersOf(route.productId) }

        val state by viewModel.uiState.collectAsStateWithLifecycle()

        ProductAvailableSoonDescriptionScreen(
            uiState = state,
            onToolbarNavigationIconClick = viewModel::onBackClick,
            clearUIMessage = viewModel::onMessageShown,
            onNavigationItemClick = viewModel::onNavigationItemClick,
            onResume = viewModel::onAvailableSoonClick
        )

        pl.velvirix.lib_composables.HandleNavigationCommand(viewModel.commands, onNavigate = onNavigate)
    }
}
