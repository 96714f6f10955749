/*
 * Connects the product gallery screen to Navigation Compose through the type-safe
 * ProductGalleryRoute. The caller side builds the route from a product id and a starting photo URL
 * and navigates to it. The graph side decodes that route and creates the Koin view model with both
 * values. It then collects the view model's UI state and wires its handlers into the screen,
 * forwarding emitted navigation commands to onNavigate.
 */
package pl.velvirix.feature.product.gallery.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product.gallery.ProductGalleryScreen
import pl.velvirix.feature.product.gallery.ProductGalleryViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand

fun NavController.addProductGalleryDestination(
	productId: String,
	initialPhotoUrl: String,
	navOptions: NavOptions? = null
) {
	val route = ProductGalleryRoute(productId, initialPhotoUrl)
	navigate(route, navOptions = navOptions)
}

fun NavGraphBuilder.registerProductGalleryDestination(
	onNavigate: (Any) -> Unit
) {
	composable<ProductGalleryRoute> { backStackEntry ->
		val route = backStackEntry.toRoute<ProductGalleryRoute>()
		// Both parameters are Strings and resolve by position, so productId must stay first and
		// initialPhotoUrl second.
		val viewModel = koinViewModel<ProductGalleryViewModel> {
			parametersOf(route.productId, route.initialPhotoUrl)
		}

		// Collection pauses while the destination is below the STARTED lifecycle state.
		val state by viewModel.uiState.collectAsStateWithLifecycle()

		// Handlers are passed positionally, so their order must match the screen's parameter list.
		ProductGalleryScreen(
			state,
			viewModel::selectPhotoIndex,
			viewModel::toggleFullscreen,
			viewModel::enterFullscreen,
			viewModel::onVideoClicked,
			viewModel::onPhoto3DClicked,
			viewModel::onBackPressed,
			viewModel::clearError,
			viewModel::onTabSelected,
			viewModel::openProduct,
		)
		HandleNavigationCommand(viewModel.commands, onNavigate)
	}
}
