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

/**
 * Navigation commands from the view model are passed on to onNavigate.
 */
fun NavGraphBuilder.productCommentsGalleryScreen(onNavigate: (NavigationCommand) -> Unit) {
    composable<ProductCommentsGalleryRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<ProductCommentsGalleryRoute>()
        // Koin passes these by position, and both are Strings. Keep the URL first and the product
        // id second, or they swap without any error.
        val viewModel = koinViewModel<ProductCommentsGalleryViewModel>(
            parameters = {
                parametersOf(
                    route.initialPhotoUrl,
                    route.productId,
                )
            },
        )

        // Collects only while the lifecycle is at least STARTED.
        val state = viewModel.state.collectAsStateWithLifecycle()

        ProductCommentsGalleryScreen(
            state = state.value,
            onExpandClick = viewModel::onExpandClick,
            onVoteUpClick = viewModel::onVoteUpClick,
            onVoteDownClick = viewModel::onVoteDownClick,
            onScreenClick = viewModel::togglePhotoOverlayVisibility,
            onCloseClick = viewModel::onCloseButtonClick,
            onMessageDismissed = viewModel::clearUIMessage,
            onCommandHandled = viewModel::onCommandHandled,
            onSnapToItem = viewModel::onSnapPositionChange,
            onResume = viewModel::onResume,
        )

        // Navigation commands come from their own flow, separate from the state.
        HandleNavigationCommand(
            commands = viewModel.commands,
            onNavigate = onNavigate,
        )
    }
}
