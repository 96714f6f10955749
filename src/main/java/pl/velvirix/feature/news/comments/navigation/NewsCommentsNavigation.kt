/*
 * Wires the news comments destination into type-safe Compose navigation. The navigate extension
 * pushes a route built from the news id and type. The graph extension decodes that route from the
 * back stack entry and passes both fields to a Koin view model. The screen draws state collected
 * with lifecycle awareness and forwards user events to the view model, while the view model's
 * navigation commands go to the caller's onNavigate.
 */
package pl.velvirix.feature.news.comments.navigation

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
import pl.velvirix.feature.news.comments.NewsCommentsScreen
import pl.velvirix.feature.news.comments.NewsCommentsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_ui_common.news.NewsType

fun NavController.navigateToNewsComments(
    newsId: String,
    newsType: NewsType,
    navOptions: NavOptions? = null
) = navigate(
    route = NewsCommentsRoute(newsId, newsType),
    navOptions = navOptions
)

fun NavGraphBuilder.newsCommentsScreen(
    onNavigate: (NavigationCommand) -> Unit
) {
    composable<NewsCommentsRoute> { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<NewsCommentsRoute>()
        // Koin scopes the view model to this back stack entry, so the id and type parameters take
        // effect only when the instance is first created.
        val viewModel: NewsCommentsViewModel = koinViewModel<NewsCommentsViewModel>(
            parameters = { parametersOf(route.newsId, route.newsType) }
        )
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        NewsCommentsScreen(
            uiState = state,
            onToolbarNavigationIconClick = viewModel::onBackClick,
            onNavigationItemClick = viewModel::onNavigationItemClick,
            clearUIMessage = viewModel::clearUiMessage,
            onResumeCallback = viewModel::openComments
        )

        pl.velvirix.lib_composables.HandleNavigationCommand(viewModel.commands, onNavigate = onNavigate)
    }
}
