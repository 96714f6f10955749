package pl.velvirix.feature.news.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment

public class NewsListFragment : BaseComposeFragment() {
    private val args: NewsListFragmentArgs by navArgs()

    /**
     * Created lazily on first access, which reads the navigation args, so the fragment's arguments
     * must be set by then; the news type from them reaches the view model.
     */
    private val newsListViewModel: NewsListViewModel by viewModel {
        parametersOf(args.newsType)
    }

    override val defaultFlow
        get() = newsListViewModel.commands

    @Composable
    override fun FragmentContent() {
        // Recomposes whenever uiState emits; screen callbacks go straight to view model methods.
        NewsListScreen(
            uiState = newsListViewModel.pageState.collectAsState().value,
            onToolbarNavigationIconClick = newsListViewModel::onToolbarNavigationIconClick,
            onNewsHeaderItemClick = newsListViewModel::onNewsHeaderClick,
            loadMore = newsListViewModel::loadMore,
            clearUIMessage = newsListViewModel::clearError,
            onResume = newsListViewModel::openNewsScreen
        )
    }
}
