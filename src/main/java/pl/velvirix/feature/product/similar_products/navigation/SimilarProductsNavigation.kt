/*
 * Opens a bottom sheet of products similar to a given product. addSimilarProductsRoute pushes a
 * SimilarProductsRoute carrying the product id. The bottomSheet entry decodes that route, passes
 * the id to a view model built by Koin, and renders the dialog from the collected UI state. Dialog
 * callbacks are wired to view-model methods.
 */
package pl.velvirix.feature.product.similar_products.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product.similar_products.SimilarProductsDialog
import pl.velvirix.feature.product.similar_products.SimilarProductsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand

fun NavController.addSimilarProductsRoute(productId: String, navOptions: NavOptions? = null) {
    navigate(route = SimilarProductsRoute(productId), navOptions = navOptions)
}

fun NavGraphBuilder.similarProductsDialog(
    onNavigate: (route: String) -> Unit,
    onNavigateToProduct: (route: String) -> Unit,
) {
    // Keyed by the route type, so a SimilarProductsRoute pushed by addSimilarProductsRoute lands
    // here.
    bottomSheet<SimilarProductsRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<SimilarProductsRoute>()
        // The decoded productId is handed to Koin as the view model's construction parameter.
        val viewModel = koinViewModel<SimilarProductsViewModel> {
            parametersOf(route.productId)
        }
        // Collection pauses while the lifecycle is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        SimilarProductsDialog(
            uiState = uiState,
            onProductClick = viewModel::onProductClick,
            onAddToBasket = viewModel::onAddToBasketClick,
            onPopNavigationEvent = viewModel::onCommandHandled,
            onErrorDismiss = viewModel::clearUIMessage,
            onNavigateToProduct = onNavigateToProduct,
        )

        // Only onNavigate goes here; onNavigateToProduct is passed just to the dialog.
        pl.velvirix.lib_composables.HandleNavigationCommand(onNavigate)
    }
}
