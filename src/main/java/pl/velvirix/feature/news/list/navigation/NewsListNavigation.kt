/*
 * Adds a typed news list destination to the navigation graph, plus a matching navigate call. The
 * destination decodes its NewsType from the route, builds a view model with it, renders the view
 * model's state and hands its commands to onNavigate.
 */
package pl.velvirix.feature.news.list.navigation

import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.news.list.NewsListScreen
import pl.velvirix.feature.news.list.NewsListViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_ui_common.news.NewsType

fun NavController.navigateToNewsList(newsType: NewsType, navOptions: NavOptions? = null) {
    navigate(NewsListRoute(newsType), navOptions)
}

fun NavGraphBuilder.newsListScreen(onNavigate: (Any) -> Unit) {
    composable<NewsListRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<NewsListRoute>()
        // The route's NewsType is passed as a Koin parameter, so the view model is created for
        // that news type.
        val viewModel = koinViewModel<NewsListViewModel> {
            parametersOf(route.newsType)
        }

        // Collection pauses while the lifecycle is below started, so the screen gets no state
        // updates in the background.
        val state = viewModel.pageState.collectAsStateWithLifecycle()

        NewsListScreen(
            uiState = state.value,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onNewsHeaderItemClick = viewModel::onNewsHeaderClick,
            loadMore = viewModel::loadMore,
            clearUIMessage = viewModel::clearError,
            onResume = viewModel::openNewsScreen
        )

        HandleNavigationCommand(navigationCommandFlow = viewModel.commands, onNavigate = onNavigate)
    }
}
