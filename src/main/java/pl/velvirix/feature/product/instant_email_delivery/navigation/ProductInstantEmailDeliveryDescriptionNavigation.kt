/*
 * Wires the instant email delivery description screen into Compose Navigation.
 * navigateToDescription pushes a type-safe route holding the product id, and addDescriptionScreen
 * registers the destination that reads it back. The id goes to a Koin view model, whose state is
 * rendered and whose navigation commands are passed to the caller's onNavigate.
 */
package pl.velvirix.feature.product.instant_email_delivery.navigation

import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product.instant_email_delivery.ProductInstantEmailDeliveryDescriptionScreen
import pl.velvirix.feature.product.instant_email_delivery.ProductInstantEmailDeliveryDescriptionViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavController.navigateToDescription(
    productId: String,
    navOptions: NavOptions? = null,
) {
    // A null navOptions navigates with default options.
    navigate(ProductInstantEmailDeliveryDescriptionRoute(productId), navOptions)
}

fun NavGraphBuilder.addDescriptionScreen(onNavigate: (command: NavigationCommand) -> Unit) {
    composable<ProductInstantEmailDeliveryDescriptionRoute> { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<ProductInstantEmailDeliveryDescriptionRoute>()

        val viewModel =
            koinViewModel<ProductInstantEmailDeliveryDescriptionViewModel> {
                // Koin hands productId to the view model constructor; the view model is scoped to
                // this back stack entry, so it is reused across recompositions.
                parametersOf(route.productId)
            }

        // Collection pauses while the lifecycle is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        ProductInstantEmailDeliveryDescriptionScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onBackClick,
            clearUIMessage = viewModel::clearErrorState,
        )

        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}
