/*
 * Wires the two product description screens into type-safe Compose navigation. The navigate
 * helpers push a route object carrying the product id onto the back stack. The graph builder
 * functions register destinations that decode that object and pass the id to a ScreenTracker call
 * made on resume. The graph functions must run while the NavHost graph is built, or these routes
 * have no destination.
 */
package pl.velvirix.feature.product.esd.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.compose.koinInject
import pl.velvirix.feature.product.esd.ProductEmailDeliveryDescriptionScreen
import pl.velvirix.feature.product.esd.ProductEsdDescriptionScreen
import pl.velvirix.lib_manager.ScreenTracker

fun NavController.navigateToEmailDeliveryDescription(
    productId: String,
    navOptions: NavOptions? = null,
) {
    // A null navOptions keeps the controller's default navigation behaviour.
    navigate(ProductEmailDeliveryDescriptionRoute(productId), navOptions)
}

fun NavController.navigateToProductEsdDescription(
    productId: String,
    navOptions: NavOptions? = null,
) {
    navigate(ProductEsdDescriptionRoute(productId), navOptions)
}

fun NavGraphBuilder.productEmailDeliveryDescriptionScreen(
    onNavigateUp: () -> Unit,
) {
    composable<ProductEmailDeliveryDescriptionRoute> { backStackEntry ->
        val route: ProductEmailDeliveryDescriptionRoute = backStackEntry.toRoute()
        // The tracker is resolved from Koin inside composition.
        val screenTracker: ScreenTracker = koinInject()

        ProductEmailDeliveryDescriptionScreen(
            onNavigateUp = onNavigateUp,
            onResume = {
                screenTracker.openProductFreeDeliveryModal(
                    productId = route.productId,
                )
            },
        )
    }
}

fun NavGraphBuilder.productEsdDescriptionScreen(
    onNavigateUp: () -> Unit,
) {
    composable<ProductEsdDescriptionRoute> { backStackEntry ->
        val route: ProductEsdDescriptionRoute = backStackEntry.toRoute()
        val screenTracker: ScreenTracker = koinInject()

        ProductEsdDescriptionScreen(
            onNavigateUp = onNavigateUp,
            onResume = {
                screenTracker.openProductEsdModal(
                    productId = route.productId,
                )
            },
        )
    }
}
