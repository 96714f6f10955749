/*
 * Shows a news item's comments as a Compose fragment backed by NewsCommentsViewModel. Navigation
 * arguments supply the news id and type, passed to Koin in the order the module's comments factory
 * reads them. The view model's command flow is exposed as defaultFlow, and its UI state is
 * collected into the screen.
 */
package pl.velvirix.feature.news.comments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_navigation.NavigationCommand

class NewsCommentsFragment : BaseComposeFragment() {

    private val navArgs: NewsCommentsFragmentArgs by navArgs()

    private val viewModel: NewsCommentsViewModel by viewModel {
        // Runs lazily on first access to viewModel, when the navigation arguments are read.
        parametersOf(navArgs.newsId, navArgs.newsType)
    }

    override val defaultFlow: Flow<NavigationCommand>
        get() = viewModel.commands

    override fun onResume() {
        super.onResume()
        // Comments are requested again on every resume, so returning to this screen reloads them.
        viewModel.openComments()
    }

    @Composable
    override fun FragmentContent() {
        // The state is read again on each recomposition, so every new uiState value redraws the
        // screen.
        NewsCommentsScreen(
            uiState = viewModel.uiState.collectAsState().value,
            onToolbarNavigationIconClick = viewModel::onBackClick,
            onNavigationItemClick = viewModel::onNavigationItemClick,
            clearUIMessage = viewModel::clearUiMessage,
            onResumeCallback = viewModel::openComments
        )
    }

}
