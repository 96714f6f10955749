/*
 * Connects the product specification screen to type-safe Compose navigation. Callers navigate by
 * pushing a route that carries a product id. The registered destination decodes that route from
 * its back stack entry and gets a view model for the id. It then renders the screen from
 * lifecycle-aware state and passes the model's command flow, with onNavigate, to the shared
 * command handler.
 */
package pl.velvirix.feature.product.specification.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product.specification.ProductSpecificationScreen
import pl.velvirix.feature.product.specification.ProductSpecificationViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand

fun NavController.navigateToProductSpecification(
    productId: String,
    navOptions: NavOptions? = null
) = navigate(ProductSpecificationRoute(productId), navOptions)

fun NavGraphBuilder.productSpecificationScreen(
    onNavigate: (inAppDestination: Any) -> Unit
) = composable<ProductSpecificationRoute> { navBackStackEntry ->
    val route = navBackStackEntry.toRoute<ProductSpecificationRoute>()

    // Passing productId through parametersOf lets Koin build the view model for this product.
    val model = koinViewModel<ProductSpecificationViewModel> {
        parametersOf(route.productId)
    }

    val uiState by model.uiState.collectAsStateWithLifecycle()

    ProductSpecificationScreen(
        uiState,
        model::onBackClick,
        model::clearUiState,
        model::onFeatureClick,
        model::onFeatureValueClick,
        model::onProductClick
    )

    HandleNavigationCommand(
        navigationCommandFlow = model.commands,
        onNavigate = onNavigate
    )
}
