package pl.velvirix.feature.movie_list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment

class MovieListFragment : BaseComposeFragment() {
    private val viewModel by viewModel<MovieListViewModel>()

    /**
     * The base fragment reads navigation and screen commands from this flow.
     */
    override fun getScreenState() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        // Each new uiState emission recomposes the screen.
        val uiState by viewModel.uiState.collectAsState()

        MovieListScreen(
                uiState = uiState,
                onToolbarNavigationIconClick = { viewModel.onToolbarNavigationIconClick() },
                onMovieItemClick = { viewModel.onMovieItemClicked(it) },
                onClearUiMessage = { viewModel.clearUiMessage() },
                onLoadMore = { viewModel.loadMore() },
                onResume = { viewModel.onResume() }
        )
    }
}
