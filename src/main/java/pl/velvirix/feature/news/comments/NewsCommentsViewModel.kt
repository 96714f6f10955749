/*
 * Loads the comments of one news item as soon as the view model is created and exposes them as a
 * single screen state. Fetched comments and the title go into private state flows. The comments
 * are turned into rows: header, add-comment item, then comment rows. The dialog, message, loading
 * flag, rows and title are combined into NewsCommentsUIState, starting from EMPTY. Clicking the
 * add-comment row checks the auth state once, then either raises a dialog or emits navigation;
 * clearUiMessage and dismissDialog reset that one-shot state once the UI has shown it.
 */
package pl.velvirix.feature.news.comments

import androidx.lifecycle.viewModelScope
import app.delivery.DateFormats
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.news.R
import pl.velvirix.feature.news.comments.composables.CommentItem
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.NewsCommentsRepository
import pl.velvirix.lib_service.model.Comment
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.delegate.NavigationHeaderItem
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.news.NewsType

class NewsCommentsViewModel(
    private val newsId: String,
    private val newsType: NewsType,
    private val newsRepository: NewsCommentsRepository,
    private val sessionProvider: AccountService,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker
) : NavigationViewModel() {

    /**
     * Passed to the UI as the command field of the state; cleared by dismissDialog.
     */
    sealed class DialogState {
        data object AlreadyCommented : DialogState()
    }

    enum class Tag {
        AddComment
    }

    private val dialogState = MutableStateFlow<DialogState?>(null)
    private val items = MutableStateFlow(emptyList<Comment>())
    private val uiMessage = MutableStateFlow<UIMessage?>(null)

    /**
     * The two opinion rows are always present; the comments header appears only when there is at
     * least one comment. For example, two top-level comments, one with a single reply, give 2 + 1
     * + 3 = 6 rows.
     */
    private val itemsFlow = items.map { comments ->
        buildList {
            add(NavigationHeaderItem(resource(R.string.news_comments_your_opinion)))
            add(NavigationItem(resource(R.string.news_comments_add), tag = Tag.AddComment))

            if (comments.isNotEmpty()) {
                add(NavigationHeaderItem(resource(R.string.comments_comments)))
                addAll(comments.toCommentItems())
            }
        }
    }

    private val title = MutableStateFlow("")

    val uiState =
        Flows.combineLatest(dialogState, uiMessage, isLoading, itemsFlow, title) { dialog, message, isLoading, comments, title ->
            NewsCommentsUIState(
                toolbarTitle = title,
                items = comments,
                loading = isLoading,
                uiMessage = message,
                command = dialog
            )
        }.stateInScope(
        NewsCommentsUIState.EMPTY
    )

    init {
        // Starts the fetch at construction, so the first non-EMPTY state already carries the
        // loading flag.
        getComments()
    }

    private fun getComments() {
        // The fetch runs inside launchWithLoading with loadingCounter, which ties this request to
        // the loading value combined into uiState.
        viewModelScope.launchWithLoading(loadingCounter) {
            // On failure the error is reported and a snackbar is shown whose action calls
            // getComments again, repeating the whole load. On success, updating items recomputes
            // the rows through itemsFlow.
            newsRepository.getNews(newsId)
                .fold(
                    onFailure = {
                        errorReporter.handleError(it)
                        uiMessage.update { _ -> it.snackbarFromThrowable(action = { getComments() }) }
                    },
                    onSuccess = { response ->
                        items.update { response.comments }
                        title.update { response.title }
                    }
                ).exhaustive
        }
    }

    private fun List<Comment>.toCommentItems(): List<CommentItem> {
        // Replies are listed right after their parent comment
        val flatList = flatMap { comment ->
            listOf(comment) + (comment.childComments ?: emptyList())
        }

        return flatList.map {
            // The author line combines the author name with the creation time formatted to
            // minutes; a null body is shown as empty text.
            CommentItem(
                author = resource(
                    R.string.comments_commented_by,
                    it.authorName.stringArg(),
                    DateFormats.dateTimeMinutes.format(it.createTime).stringArg()
                ),
                comment = it.body.orEmpty()
            )
        }
    }

    private fun openAddCommentWhenPossible() {
        viewModelScope.launch {
            // Only the first auth value is taken, as a Result; a failure is only reported, and the
            // user sees no message or navigation.
            sessionProvider.observeAuthState()
                .firstAsResult()
                .fold(
                    onFailure = { errorReporter.handleError(it) },
                    onSuccess = { isLoggedIn ->
                        if (!isLoggedIn && newsRepository.commentIds.contains(newsId)) {
                            // The dialog appears only for a user who is not logged in and whose
                            // commentIds already hold this newsId; a logged-in user always goes to
                            // the comment screen.
                            this@NewsCommentsViewModel.dialogState.update { DialogState.AlreadyCommented }
                            // Leaves the success branch early so the navigation command below is
                            // not emitted.
                            return@fold
                        }
                        emitCommand(NavigationRoute.NewsComment(newsId).toDestinationArgs())
                    }
                ).exhaustive
        }
    }

    fun clearUiMessage() {
        uiMessage.update { null }
    }

    fun dismissDialog() {
        dialogState.update { null }
    }

    // region item handling
    fun onNavigationItemClick(item: NavigationItem) {
        // Any tag other than AddComment, including a null one, throws an IllegalStateException.
        when (val tag = item.tag) {
            Tag.AddComment -> openAddCommentWhenPossible()
            else -> error("Unsupported navigation item tag: $tag")
        }
    }
    // endregion

    // region screen tracking
    fun openComments() {
        // Reports the screen to the tracker method that matches the news type, with the same id.
        when (newsType) {
            NewsType.News -> currentScreenManager.openNewsComments(newsId)
            NewsType.Guide -> currentScreenManager.openGuideComments(newsId)
        }
    }
    // endregion

    // region navigation
    fun onBackClick() {
        emitCommand(NavigationCommand.BackPressed)
    }
    // endregion
}
