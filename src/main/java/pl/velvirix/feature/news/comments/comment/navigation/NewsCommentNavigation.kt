/*
 * Registers the news comment destination and navigates to it by news id. The destination decodes
 * the id, builds a view model from it and renders the screen. The screen's callbacks go to view
 * model methods, and the view model's commands go back out through onNavigate.
 */
package pl.velvirix.feature.news.comments.comment.navigation

import pl.velvirix.lib_navigation.NavigationCommand
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.news.comments.comment.NewsCommentScreen
import pl.velvirix.feature.news.comments.comment.NewsCommentViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand

fun NavController.navigateToNewsComment(
  newsId: String,
  navOptions: NavOptions? = null
) {
  // The route is serialized as the destination, so newsId comes back out through toRoute.
  navigate(NewsCommentRoute(newsId), navOptions)
}

fun NavGraphBuilder.newsCommentScreen(
  onNavigate: (NavigationCommand) -> Unit
) {
  composable<NewsCommentRoute> { backStackEntry ->
    val route = backStackEntry.toRoute<NewsCommentRoute>()

    // The route's news id is handed to the view model as a Koin parameter
    val viewModel = koinViewModel<NewsCommentViewModel> { parametersOf(route.newsId) }

    // Each new state recomposes the screen, and collection pauses while the entry is below
    // STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Callbacks are passed by position, so their order must match the parameters of
    // NewsCommentScreen.
    NewsCommentScreen(
      uiState,
      viewModel::onBackClick,
      viewModel::addComment,
      viewModel::updateName,
      viewModel::onNameFocusChanged,
      viewModel::updateContent,
      viewModel::onContentFocusChanged,
      viewModel::clearError,
      viewModel::dismissDialog,
      viewModel::onBackPressed,
      viewModel::onExit
    )

    // The view model's commands are forwarded to the caller's onNavigate.
    pl.velvirix.lib_composables.HandleNavigationCommand(viewModel.commands, onNavigate)
  }
}
