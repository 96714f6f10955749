/*
 * Registers the my-comments destination in a navigation graph and gives NavController a helper to
 * open it. The destination gets its view model from Koin, collects its UI state for
 * MyCommentsScreen, passes the model's handlers as callbacks, and forwards the model's commands to
 * the caller's onNavigate.
 */
package pl.velvirix.feature.profile.my_comments.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.feature.profile.my_comments.MyCommentsScreen
import pl.velvirix.feature.profile.my_comments.MyCommentsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand

fun NavGraphBuilder.myCommentsScreen(
    onNavigate: (NavigationCommand) -> Unit,
) {
    // Matches the MyCommentsRoute type, so it is the destination reached by navigateToMyComments
    // below.
    composable<MyCommentsRoute> {
        val model = koinViewModel<MyCommentsViewModel>()
        // Collection pauses while the lifecycle is below STARTED.
        val uiState by model.getUiState().collectAsStateWithLifecycle()
        // Arguments are positional, so their order must match the screen's parameter order;
        // swapping two callbacks of the same type would still compile but wire the wrong handler.
        MyCommentsScreen(
            uiState,
            model::onBackClick,
            model::onHelpClick,
            model::onHeaderClick,
            model::onProductToEvaluatePhotoClick,
            model::onProductToEvaluateClick,
            model::onProductToEvaluateReviewClick,
            model::onRatingSelected,
            model::onProductToEvaluateCommentClick,
            model::onEvaluatedProductPhotoClick,
            model::onEvaluatedProductClickAnalytics,
            model::onEvaluatedProductReviewClick,
            model::onEvaluatedProductClick,
            model::onPhotoVerificationClick,
            model::onGoToCategoriesClick,
            model::onEmptyItemClick,
            model::dismissUiMessage,
            model::onDeleteProductToEvaluateDialogPositiveButtonClick,
            model::loadMoreEvaluatedProducts,
            model::clearDialog,
            model::onRetryClick,
        )

        // Passes commands from the view model to the onNavigate callback.
        HandleNavigationCommand(
            navigationCommandFlow = model.commands,
            onNavigate = onNavigate,
        )
    }
}

/**
 * A null navOptions uses the controller's default navigation behaviour.
 */
fun NavController.navigateToMyComments(navOptions: NavOptions? = null) {
    navigate(
        route = MyCommentsRoute,
        navOptions = navOptions,
        )
}
