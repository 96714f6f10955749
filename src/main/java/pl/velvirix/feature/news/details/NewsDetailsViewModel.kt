/*
 * Loads one news or guide entry by id, builds the HTML page and the date labels for a web view,
 * and publishes everything the screen draws as a single state. Construction logs an analytics
 * event and starts the load. A successful load first sets the toolbar title and then the content.
 * A failed load sets an error snackbar whose action retries the load. User actions either emit
 * navigation commands or set a one-shot event or error, which stays in the state until the screen
 * calls clearEvent or clearWebViewError.
 */
package pl.velvirix.feature.news.details

import android.webkit.WebResourceError
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import androidx.lifecycle.viewModelScope
import java.io.Serializable
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.NewsCommentsRepository
import pl.velvirix.lib_service.model.Comment
import pl.velvirix.lib_service.model.News
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString
import pl.velvirix.lib_ui_common.news.NewsType
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.webview.WebViewError

/**
 * htmlContentBuilder receives the formatted publication date, the optional modification date, the
 * title, the header and the body, and returns the page markup that is stored in the content state.
 */
class NewsDetailsViewModel(
    private val newsId: String,
    private val newsType: NewsType,
    private val newsRepository: NewsCommentsRepository,
    private val sessionProvider: AccountService,
    private val nowProvider: Clock,
    private val newsBaseUrl: String,
    private val guideBaseUrl: String,
    private val errorReporter: ErrorHandler,
    analyticsEvents: AnalyticsEvents,
    private val currentScreenManager: ScreenTracker,
    private val dateDeferrableStringUtils: DateTextFormatter,
    private val htmlContentBuilder: (publicationDateDisplayed: DeferrableString, modifiedDateDisplayed: DeferrableString?, newsTitle: String, newsHeader: String, newsBody: String) -> String,
) : NavigationViewModel() {

    /**
     * Holds the snackbar for a failed load or web view error, or null when there is none; only
     * clearWebViewError resets it.
     */
    private val webViewErrorFlow = MutableStateFlow<UIMessage?>(null)
    /**
     * Holds a pending dialog or share request until clearEvent sets it back to null.
     */
    private val eventFlow = MutableStateFlow<NewsDetailsEvent?>(null)
    /**
     * Stays null until a load succeeds, so the screen shows no content and sharing does nothing
     * before then.
     */
    private val itemFlow = MutableStateFlow<NewsDetailsUIState.WebViewContent?>(null)
    /**
     * Holds the toolbar title, which is empty until the news has been fetched.
     */
    private val loadStateFlow = MutableStateFlow(emptyDeferrableString())

    /**
     * The screen starts from NewsDetailsUIState.EMPTY until all five sources have produced a
     * value.
     */
    val uiState: StateFlow<NewsDetailsUIState> = Flows.combineLatest(
        loadStateFlow,
        itemFlow,
        webViewErrorFlow,
        eventFlow,
        isLoading,
    ) { toolbarTitle: DeferrableString, content: NewsDetailsUIState.WebViewContent?, error: UIMessage?, showDialog: NewsDetailsEvent?, isLoading: Boolean ->
        NewsDetailsUIState(toolbarTitle, content, error, showDialog, isLoading)
    }.stateInScope(
        NewsDetailsUIState.EMPTY
    )

    /**
     * News and Guide each log their own event, other types log nothing, and loading starts as soon
     * as the view model exists.
     */
    init {
        if (newsType == NewsType.News) {
            analyticsEvents.logBasketOpen()
        } else if (newsType == NewsType.Guide) {
            analyticsEvents.logHelpOpen()
        }
        loadNewsDetails()
    }

    /**
     * Counts top-level comments plus the direct children of each; null child lists are skipped and
     * deeper levels are not counted. For example, 2 comments where one has 3 children gives 5.
     */
    private fun countComments(list: List<Comment>): Int =
        (list + list.mapNotNull { it.childComments }.flatten()).size

    private fun loadNewsDetails() {
        viewModelScope.launchWithLoading(loadingCounter) {
            newsRepository.getNews(newsId)
                .mapCatching { news ->
                    loadStateFlow.update { news.title.toDeferrableString() }
                    news.toDetailsItem()
                }
                .fold(
                    onSuccess = { newsDetailsItem ->
                        itemFlow.update {
                            // Both dates are formatted against the clock at the moment the item is
                            // built, so relative labels are not refreshed afterwards.
                            val publicationDateDisplayed = dateDeferrableStringUtils.formatDayOrTime(newsDetailsItem.newsPublicationTime, nowProvider.now())
                            // A modification date is shown only when it exists and differs from
                            // publication; equal instants give null, so the builder receives no
                            // second date.
                            val modifiedDiffersFromPublication =
                                newsDetailsItem.newsModificationTime != null && newsDetailsItem.newsModificationTime != newsDetailsItem.newsPublicationTime
                            val modifiedDateDisplayed = if (modifiedDiffersFromPublication) {
                                // The null check in modifiedDiffersFromPublication guarantees the
                                // value is non-null here.
                                dateDeferrableStringUtils.formatDaysAgo(newsDetailsItem.newsModificationTime!!, nowProvider.now())
                            } else {
                                null
                            }
                            val htmlContent =
                                htmlContentBuilder(
                                    publicationDateDisplayed,
                                    modifiedDateDisplayed,
                                    newsDetailsItem.newsTitle,
                                    newsDetailsItem.newsHeader,
                                    newsDetailsItem.newsBody
                                )
                            NewsDetailsUIState.WebViewContent(
                                newsDetailsItem,
                                publicationDateDisplayed,
                                modifiedDateDisplayed,
                                htmlContent
                            )
                        }
                    },
                    onFailure = { throwable ->
                        errorReporter.handleError(throwable)
                        webViewErrorFlow.update {
                            // The snackbar action reruns the whole load; the old error stays set
                            // until clearWebViewError is called.
                            throwable.snackbarFromThrowable(
                                action = { loadNewsDetails() },
                            )
                        }
                    }
                ).exhaustive
        }
    }

    /**
     * A missing header or body becomes an empty string. commentsSize counts only top-level
     * comments, while the second count includes replies.
     */
    private fun News.toDetailsItem() = NewsDetailsItem(
        newsId = id,
        newsTitle = title,
        newsPublicationTime = publicationTime,
        newsModificationTime = modificationDateTime,
        newsHeader = header.orEmpty(),
        newsBody = body.orEmpty(),
        newsWebUrl = resolveNewsUrl(),
        commentsSize = comments.size,
        commentsWithChildCommentsSize = countComments(comments),
    )

    /**
     * A URL supplied with the news wins; otherwise the view model's id is appended to a base URL,
     * and every type other than News uses the guide base.
     */
    private fun News.resolveNewsUrl(): String {
        val remoteUrl = webUrl
        if (remoteUrl != null) return remoteUrl
        return when (newsType) {
            NewsType.News -> "$newsBaseUrl$newsId"
            else -> "$guideBaseUrl$newsId"
        }
    }

    data class NewsDetailsItem(
        val newsId: String,
        val newsTitle: String,
        val newsPublicationTime: Instant,
        val newsModificationTime: Instant?,
        val newsHeader: String,
        val newsBody: String,
        val newsWebUrl: String,
        val commentsSize: Int,
        val commentsWithChildCommentsSize: Int,
    ) : Serializable

    sealed interface NewsDetailsEvent {
        data object ShowCommentAlreadyAddedDialog : NewsDetailsEvent
        data class OpenShareChooser(
            val textToShare: String,
        ) : NewsDetailsEvent
    }

    fun clearEvent() = eventFlow.update { null }

    fun clearWebViewError() = webViewErrorFlow.update { null }

    /**
     * The checks run in order. Any existing comments open the comments list whatever the login
     * state. With no comments, a logged-in user, or one whose news id is not in commentIds, gets
     * the add-comment screen; otherwise the dialog is shown. If the auth lookup fails, nothing
     * happens.
     */
    fun onAddCommentClicked(newsDetailsItem: NewsDetailsItem) {
        viewModelScope.launchWithLoading(loadingCounter) {
            sessionProvider.observeAuthState()
                .firstAsResult()
                .onSuccess { isLoggedIn ->
                    if (newsDetailsItem.commentsSize > 0) {
                        emitCommand(NavigationRoute.NewsComments(newsId = newsId, newsType = newsType).toDestinationArgs())
                    } else if (isLoggedIn || !newsRepository.commentIds.contains(newsId)) {
                        emitCommand(NavigationRoute.NewsComment(newsId = newsId).toDestinationArgs())
                    } else {
                        eventFlow.update { NewsDetailsEvent.ShowCommentAlreadyAddedDialog }
                    }
                }
        }
    }

    /**
     * Opening comments from this screen is done by emitting a back press.
     */
    fun openComments() = emitCommand(NavigationCommand.BackPressed)

    /**
     * The else branch returns Unit, and the trailing let makes the when an expression, so it must
     * cover every NewsType.
     */
    fun onSaveClicked() {
        when (newsType) {
            NewsType.News -> currentScreenManager.openNewsItem(newsId)
            NewsType.Guide -> currentScreenManager.openGuide(newsId)
            else -> // nothing
                Unit
        }.let { }
    }

    /**
     * Shares the resolved web URL of the loaded item and is ignored while content is still null.
     */
    fun onShareRequested() {
        val url = itemFlow.value
        if (url != null) {
            eventFlow.update { NewsDetailsEvent.OpenShareChooser(url.newsDetailsItem.newsWebUrl) }
        }
    }

    fun onError(exception: Exception) = errorReporter.handleError(exception)

    fun onNavigationCommand(navigationCommandOptional: Optional<NavigationCommand>) {
        // Only a Some value emits its command; any other value is ignored.
        if (navigationCommandOptional is Some) {
            emitCommand(navigationCommandOptional.value)
        }
    }

    /**
     * Wraps the platform error with its URL, code and description, reports it, and shows a
     * snackbar whose action reloads the news.
     */
    fun onWebViewError(url: String, resourceError: WebResourceError) {
        val webViewError = WebViewError(url, resourceError.errorCode, resourceError.description.toString())
        errorReporter.handleError(webViewError)
        webViewErrorFlow.update {
            webViewError.snackbarFromThrowable(
                action = { loadNewsDetails() },
            )
        }
    }
}
