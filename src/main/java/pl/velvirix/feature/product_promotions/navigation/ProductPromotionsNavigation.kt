/*
 * Registers and opens the product promotions destination through a type-safe serializable route.
 * Callers navigate with a product id and badge id. The destination reads them back from the back
 * stack entry and hands them to a view model supplied by Koin. It then renders the screen from
 * that view model's collected state and forwards its navigation commands.
 */
package pl.velvirix.feature.product_promotions.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product_promotions.ProductPromotionsScreen
import pl.velvirix.feature.product_promotions.ProductPromotionsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavController.navigateToProductPromotions(
    productId: String,
    initialBadgeId: Int,
    navOptions: NavOptions? = null,
) {
    // With navOptions left null, the graph's default navigation behaviour applies.
    navigate(route = ProductPromotionsRoute(productId = productId, initialBadgeId = initialBadgeId), navOptions = navOptions)
}

fun NavGraphBuilder.addProductPromotionsScreen(onNavigate: (NavigationCommand) -> Unit) {
    composable<ProductPromotionsRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<ProductPromotionsRoute>()
        val viewModel: ProductPromotionsViewModel = koinViewModel {
            // Koin passes these positionally, so this order must match the order in which the view
            // model's definition reads them.
            parametersOf(route.productId, route.initialBadgeId)
        }
        // Collection pauses below the STARTED lifecycle state.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Callbacks are bound by position, so their order must track the screen's parameter order.
        ProductPromotionsScreen(
            uiState,
            viewModel::navigateBack,
            viewModel::onPromotionShown,
            viewModel::onPromotionClick,
            viewModel::markPromotionViewed,
            viewModel::setCopiedPromoCode,
            viewModel::clearError,
        )

        // Navigation commands from the command flow are handed to the caller through onNavigate.
        HandleNavigationCommand(
            navigationCommandFlow = viewModel.commands,
            onNavigate = onNavigate,
        )
    }
}
