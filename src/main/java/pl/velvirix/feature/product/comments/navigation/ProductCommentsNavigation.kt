/*
 * Wires the product comments destination into Compose Navigation. The NavController extension
 * builds a type-safe ProductCommentsRoute from the product id, the hot-shot flag and an optional
 * comment id, then navigates to it. The NavGraphBuilder extension registers that destination and
 * rebuilds the route from the back stack entry. It then gets the view model from Koin with the
 * same three values and binds the view model's state and callbacks to the screen. Navigation
 * commands from the view model go back out through onNavigate.
 */
package pl.velvirix.feature.product.comments.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product.comments.ProductCommentsScreen
import pl.velvirix.feature.product.comments.ProductCommentsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavController.navigateToProductComments(
    productId: String,
    isHotShot: Boolean,
    commentId: String?,
    navOptions: NavOptions? = null
) {
    navigate(
        route = ProductCommentsRoute(
            productId = productId,
            isHotShot = isHotShot,
            commentId = commentId
        ),
        navOptions = navOptions
    )
}

fun NavGraphBuilder.productCommentsScreen(onNavigate: (NavigationCommand) -> Unit) {
    composable<ProductCommentsRoute> {
        val route = it.toRoute<ProductCommentsRoute>()
        // Koin parameters are passed by position, so this order must match the order in which the
        // view model's Koin definition reads them.
        val model: ProductCommentsViewModel = koinViewModel {
            parametersOf(route.productId, route.isHotShot, route.commentId)
        }

        // The screen recomposes with each new view state, and collection pauses while the
        // lifecycle is below STARTED.
        val uiState by model.viewStateFlow.collectAsStateWithLifecycle()

        ProductCommentsScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = model::onBackClick,
            addComment = model::onWriteCommentClick,
            onRatingHeaderClick = model::onSortFilterClick,
            onRatingsClick = model::onStarFiltersClick,
            onPhotoClick = model::onPhotoItemClick,
            onFilterClick = model::onFilterClick,
            onFilterCloseIconClick = model::onFilterToggled,
            onCommentPhotoClick = model::openCommentPhoto,
            onPhotoVerificationClick = model::onPhotoVerificationClick,
            onCommentExpandClick = model::removeComment,
            onCommentVoteUpClick = model::onCommentUpvote,
            onCommentVoteDownClick = model::onCommentDownvote,
            onResponseExpandClick = model::removeCommentResponse,
            onResponseVoteUpClick = model::onUpvoteResponse,
            onResponseVoteDownClick = model::onDownvoteResponse,
            clearFilters = model::clearFilters,
            clearUIMessage = model::clearError,
            loadMore = model::loadMore,
            onCommandHandled = model::resetSelectedComment,
            onResume = model::onResume
        )

        // The view model's commands reach the host only through this onNavigate callback.
        HandleNavigationCommand(model.commands, onNavigate)
    }
}
