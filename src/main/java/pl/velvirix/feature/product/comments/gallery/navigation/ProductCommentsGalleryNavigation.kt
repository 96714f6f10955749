/*
 * Wires the comments photo gallery into type-safe Compose navigation.
 * navigateToProductCommentsGallery pushes a route holding a photo URL and a product id.
 * productCommentsGalleryScreen decodes that route, builds the ViewModel from both values through
 * Koin, renders its state, sends each screen callback to a ViewModel method and forwards the
 * ViewModel's navigation commands to onNavigate.
 */
package pl.velvirix.feature.product.comments.gallery.navigation

import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product.comments.gallery.ProductCommentsGalleryScreen
import pl.velvirix.feature.product.comments.gallery.ProductCommentsGalleryViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavController.navigateToProductCommentsGallery(
    initialPhotoUrl: String,
    productId: String,
    navOptions: NavOptions? = null,
) {
    navigate(
        route = ProductCommentsGalleryRoute(
            initialPhotoUrl = initialPhotoUrl,
            productId = productId,
        ),
        navOptions = navOptions,
    )
}

fun NavGraphBuilder.productCommentsGalleryScreen(onNavigate: (NavigationCommand) -> Unit) {
    composable<ProductCommentsGalleryRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<ProductCommentsGalleryRoute>()
        // Both arguments are Strings passed by position, so their order must match what the
        // ViewModel definition reads; they only take effect when the ViewModel is first created
        // for this back stack entry, not on recomposition.
        val viewModel = koinViewModel<ProductCommentsGalleryViewModel>(
            parameters = {
                parametersOf(
                    route.initialPhotoUrl,
                    route.productId,
                )
            },
        )

        // Collection pauses while the entry's lifecycle is below STARTED, so a hidden screen stops
        // consuming state.
        val state = viewModel.uiState.collectAsStateWithLifecycle()

        ProductCommentsGalleryScreen(
            uiState = state.value,
            onExpandClick = viewModel::toggleCommentSelection,
            onUpClick = viewModel::onVoteUpClick,
            onDownClick = viewModel::onVoteDownClick,
            onTogglePhotoOverlayVisibility = viewModel::togglePhotoOverlay,
            onCloseButtonClick = viewModel::onBackPressed,
            onClearUiMessage = viewModel::dismissUiMessage,
            onCommandHandled = viewModel::clearAction,
            onSnapPositionChange = viewModel::onPhotoIndexChanged,
            onResume = viewModel::onUserPhotoGalleryClick,
        )

        // Navigation commands arrive on a flow separate from uiState and are handed to the
        // caller's onNavigate.
        HandleNavigationCommand(
            navigationCommandFlow = viewModel.commands,
            onNavigate = onNavigate,
        )
    }
}
