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
     * must be set by then; they reach the view model as a Bundle.
     */
    private val newsListViewModel: NewsListViewModel by viewModel {
        parametersOf(args.toBundle())
    }

    override val defaultFlow
        get() = newsListViewModel.itemsFlow

    @Composable
    override fun FragmentContent() {
        // Recomposes whenever uiState emits; screen callbacks go straight to view model methods.
        NewsListScreen(
            state = newsListViewModel.uiState.collectAsState().value,
            onNavigateBackClick = newsListViewModel::onToolbarNavigationIconClick,
            onHeaderClick = newsListViewModel::onNewsHeaderItemClick,
            onCheckEndOfList = newsListViewModel::loadMore,
            onErrorMessageDismiss = newsListViewModel::clearUIMessage,
            onResume = newsListViewModel::onResume
        )
    }
}
