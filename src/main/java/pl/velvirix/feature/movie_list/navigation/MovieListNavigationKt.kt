/*
 * Registers the movie list destination with Compose navigation. That destination gets its view
 * model from Koin, renders the screen from the collected state and passes the view model's
 * navigation commands to the caller. A NavController extension navigates to the destination.
 */
package pl.velvirix.feature.movie_list.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

import org.koin.androidx.compose.koinViewModel

import pl.velvirix.feature.movie_list.MovieListScreen
import pl.velvirix.feature.movie_list.MovieListViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavGraphBuilder.movieListScreen(onNavigate: (NavigationCommand) -> Unit) {
    composable<MovieListRoute> {

        // The view model is tied to this destination's back stack entry, so the same instance is
        // returned across recompositions while that entry exists.
        val viewModel: MovieListViewModel = koinViewModel()

        // Collection pauses while the lifecycle is below STARTED, and the last value is kept for
        // when it resumes.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        MovieListScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onMovieItemClicked = viewModel::onMovieItemClicked,
            clearUiMessage = viewModel::clearUiMessage,
            loadMore = viewModel::loadMore,
            onResume = viewModel::onResume
        )

        // The view model emits commands here, and onNavigate decides how to carry them out.
        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}

fun NavController.addMovieListRoute(
    navOptions: NavOptions? = null
) {
    navigate(MovieListRoute, navOptions)
}
