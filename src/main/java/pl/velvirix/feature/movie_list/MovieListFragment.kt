/*
 * Shows the movie list Compose screen and forwards every screen callback to the matching method of
 * a Koin-provided MovieListViewModel. The view model's commands are exposed as defaultFlow for the
 * base fragment to handle.
 */
package pl.velvirix.feature.movie_list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment

class MovieListFragment : BaseComposeFragment() {
    private val viewModel by viewModel<MovieListViewModel>()

    override val defaultFlow
        get() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        // The screen recomposes whenever uiState emits, and the delegate always reads its latest
        // value.
        val uiState by viewModel.uiState.collectAsState()

        MovieListScreen(
                uiState = uiState,
                onToolbarNavigationIconClick = { viewModel.onToolbarNavigationIconClick() },
                onMovieItemClicked = { viewModel.onMovieItemClicked(it) },
                clearUiMessage = { viewModel.clearUiMessage() },
                loadMore = { viewModel.loadMore() },
                onResume = { viewModel.onResume() }
        )
    }
}
