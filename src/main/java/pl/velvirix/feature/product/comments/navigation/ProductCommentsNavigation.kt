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

fun NavGraphBuilder.productCommentsScreen(onNavigate: (Command) -> Unit) {
    composable<ProductCommentsRoute> {
        // The arguments are rebuilt from the back stack entry; commentId stays null when none was
        // passed.
        val route = it.toRoute<ProductCommentsRoute>()
        // The view model is kept per back stack entry, so these parameters only take effect when
        // it is first created, not on recomposition.
        val model: ProductCommentsViewModel = koinViewModel {
            // Koin matches these values by position, so this order must match the order the view
            // model's definition reads them.
            parametersOf(route.productId, route.isHotShot, route.commentId)
        }

        // Collection pauses while the screen is below STARTED.
        val uiState by model.viewStateFlow.collectAsStateWithLifecycle()

        ProductCommentsScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = model::onToolbarNavigationIconClick,
            onAddCommentClick = model::addComment,
            onRatingHeaderClick = model::onRatingHeaderClick,
            onRatingsClick = model::onRatingsClick,
            onPhotoClick = model::onPhotoClick,
            onFilterClick = model::onFilterClick,
            onFilterCloseIconClick = model::onFilterCloseIconClick,
            onCommentPhotoClick = model::onCommentPhotoClick,
            onPhotoVerificationClick = model::onPhotoVerificationClick,
            onCommentExpandClick = model::onCommentExpandClick,
            onCommentVoteUpClick = model::onCommentVoteUpClick,
            onCommentVoteDownClick = model::onCommentVoteDownClick,
            onResponseExpandClick = model::onResponseExpandClick,
            onResponseVoteUpClick = model::onResponseVoteUpClick,
            onResponseVoteDownClick = model::onResponseVoteDownClick,
            onClearFilters = model::clearFilters,
            onClearUIMessage = model::clearUIMessage,
            onLoadMore = model::loadMore,
            onCommandHandled = model::onCommandHandled,
            onResume = model::onResume
        )

        // The model's navigation commands go to the caller's onNavigate.
        HandleNavigationCommand(model.commands, onNavigate)
    }
}
