/*
 * Hosts the Compose screen for adding a comment to one news item, identified by the newsId
 * navigation argument. The view model is built lazily with that id. Its uiState is collected as
 * Compose state and passed down to NewsCommentScreen, and each screen callback is routed to a view
 * model method. The view model's commands are exposed as defaultFlow. navigator emits one request
 * to hide the tab bar.
 */
package pl.velvirix.feature.news.comments.comment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

class NewsCommentFragment: BaseComposeFragment() {

    private val navArgs by navArgs<NewsCommentFragmentArgs>()

    /**
     * Koin builds the view model and passes the newsId as its parameter; navArgs are only read on
     * first access, so the fragment's arguments must be set by then.
     */
    private val viewModel: NewsCommentViewModel by viewModel {
        parametersOf(navArgs.newsId)
    }

    override val defaultFlow get() = viewModel.commands

    /**
     * A single-item flow, so it emits exactly one change: the tab bar is hidden without animation.
     */
    override val navigator: Flow<TabBarVisibilityChange> = flowOf(
        TabBarVisibilityChange(
            isVisible = false,
            animate = false
        )
    )

    @Composable
    override fun FragmentContent() {
        // Recomposes the screen whenever the view model's uiState emits a new value.
        val uiState by viewModel.uiState.collectAsState()

        NewsCommentScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onBackClick,
            onAddCommentClick = viewModel::addComment,
            onAuthorChange = viewModel::updateName,
            onAuthorFocusChange = viewModel::onNameFocusChanged,
            onCommentChange = viewModel::updateContent,
            onCommentFocusChange = viewModel::onContentFocusChanged,
            clearUIMessage = viewModel::clearError,
            onCommandHandled = viewModel::dismissDialog,
            onCommentAddedDialogConfirmationButtonClick = viewModel::onBackPressed,
            onResume = viewModel::onExit
        )
    }
}
