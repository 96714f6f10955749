/*
 * Adds the comments-to-evaluate destination to a navigation graph and offers a matching navigate
 * call. Inside the destination, a Koin-provided view model feeds its UI state and event handlers
 * into the screen. It also forwards the view model's navigation commands to the caller's
 * onNavigate callback.
 */
package pl.velvirix.feature.profile.my_comments.comments_to_evaluate.navigation

import pl.velvirix.lib_navigation.NavigationCommand
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.profile.my_comments.comments_to_evaluate.CommentsToEvaluateScreen
import pl.velvirix.feature.profile.my_comments.comments_to_evaluate.CommentsToEvaluateViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand

fun NavGraphBuilder.commentsToEvaluateScreen(onNavigate: (NavigationCommand) -> Unit) =
    composable<CommentsToEvaluateRoute> {
        // koinViewModel scopes the instance to this back-stack entry, so it survives recomposition
        // and configuration changes.
        val viewModel = koinViewModel<CommentsToEvaluateViewModel>()
        // Collection pauses while the lifecycle is below STARTED; the delegated value triggers
        // recomposition on each new state.
        val uiState by viewModel.getUiState().collectAsStateWithLifecycle()
        // Arguments are positional, so their order must match the screen's parameter list; two
        // swapped lambdas of the same type would still compile but be wired to the wrong events.
        CommentsToEvaluateScreen(
            uiState,
            viewModel::navigateUp,
            viewModel::showSortOptions,
            viewModel::onProductImageClicked,
            viewModel::onProductClicked,
            viewModel::openCommentDetails,
            viewModel::openProductReviewsWithRate,
            viewModel::openProductReviews,
            viewModel::clearUiMessage,
            viewModel::onDeleteProductToEvaluateDialogPositiveButtonClick,
            { viewModel.loadMore() },
            viewModel::dismissDialog,
            viewModel::onBackClick,
        )
        // Routes the view model's commands stream to onNavigate, which performs the actual
        // navigation.
        HandleNavigationCommand(viewModel.commands, onNavigate)
    }

/**
 * Passing null navOptions uses the controller's default navigation behaviour.
 */
fun NavController.navigateToCommentsToEvaluate(navOptions: NavOptions? = null) =
    navigate(CommentsToEvaluateRoute, navOptions)
