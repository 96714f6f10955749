/*
 * Drives a paged news or guide list screen. NewsListSource fetches pages of 20 headers from the
 * repository and maps them to NewsHeaderItem. The view model starts the first load in init, then
 * combines the source's content and status flows into itemsFlow and pageState for the UI. User
 * actions emit navigation commands, report the opened screen to the tracker, or ask the source to
 * fetch again. The shared newsType selects the repository filter, the toolbar title and the
 * tracker call.
 */
package pl.velvirix.feature.news.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.news.R
import pl.velvirix.feature.news.list.composables.EmptyListItem
import pl.velvirix.feature.news.list.composables.NewsHeaderItem
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.NewsCommentsRepository
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.news.NewsType
import pl.velvirix.lib_ui_common.repository.BaseLoadMorePagedSource
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromUiError

class NewsListViewModel(
    private val newsType: NewsType,
    private val dataSource: NewsListSource,
    private val currentScreenManager: ScreenTracker,
) : NavigationViewModel() {

    private val errorState = MutableStateFlow<UIMessage?>(null)
    val itemsFlow: Flow<List<Any>> = Flows.combineLatest(
        dataSource.content,
        dataSource.observeLoading(),
        dataSource.observeState()
    ) { content, error, loading ->
        val uiError = error.toNullable()
        // Content with no value yet, such as before the first page arrives, counts as an empty
        // list, so it can reach the empty-state branch below.
        val items = content.toNullable() ?: emptyList()
        // Show the empty-state item once loading finished without an error
        return@combineLatest if (items.isEmpty() && !loading && uiError == null) listOf(
            EmptyListItem
        )
        else items

    }

    /**
     * Builds the screen state from the already-filtered rows plus the same source flows; the
     * message comes from turning the error value into a snackbar, and the flow holds EMPTY until
     * the first combined value.
     */
    val pageState: StateFlow<NewsListUIState> = Flows.combineLatest(
        itemsFlow,
        dataSource.observeLoading(),
        dataSource.observeState()
    ) { items, error, loading ->
        val uiError = error.toNullable()
        val title = when (newsType) {
            // This when is an expression, so it must cover every NewsType; adding a type requires
            // a title branch here.
            NewsType.News -> R.string.k4
            NewsType.Guide -> R.string.m4
        }
        NewsListUIState(
            toolbarTitle = resource(title),
            items = items,
            uiMessage = uiError?.snackbarFromUiError(),
            loading = loading,
        )
    }.stateInScope(NewsListUIState.EMPTY)

    fun clearError() {
        errorState.update { null }
    }

    fun onNewsHeaderClick(newsHeaderItem: NewsHeaderItem) {
        // The header's tag is cast to String, so a tag of any other type throws ClassCastException
        // here; the list's newsType is passed along to the details route.
        emitCommand(
            NavigationRoute.NewsDetails(
                newsHeaderItem.tag as String,
                newsType,
            ).toDestinationArgs()
        )
    }

    fun openNewsScreen() {
        when (newsType) {
            NewsType.News -> currentScreenManager.openNews()
            NewsType.Guide -> currentScreenManager.openGuides()
        }
    }

    fun onToolbarNavigationIconClick() {
        emitCommand(NavigationCommand.BackPressed)
    }

    fun loadMore() {
        viewModelScope.launch {
            dataSource.refresh()
        }
    }

    /**
     * Starts the first page load as soon as the view model is created; the coroutine belongs to
     * viewModelScope and is cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            dataSource.loadContent()
        }
    }

    class NewsListSource(
        private var newsType: NewsType,
        private val newsRepository: NewsCommentsRepository,
        private val dateDeferrableStringUtils: DateTextFormatter,
        errorReporter: ErrorHandler
    ) : BaseLoadMorePagedSource<NewsHeaderItem>(errorReporter) {
        /**
         * Pages hold 20 items. The page is the last one when the page number equals the total page
         * count, for example page 3 of 3. Null items give an empty page. The image falls back from
         * the thumbnail URL to the full URL, then to an empty string.
         */
        override suspend fun loadPage(page: Int): ResponseResult<LoadPageResult<NewsHeaderItem>> =
            newsRepository.getNewsList(listOf(newsType.type), null, 20, page).mapCatching {
                // Each repository item becomes one header whose tag is the item id, the value
                // onNewsHeaderClick later casts back to String; totalCount passes through
                // unchanged.
                LoadPageResult(
                    items = it.items?.map { item ->
                        NewsHeaderItem(
                            tag = item.id,
                            newsTitle = item.title,
                            newsPhotoUrl = item.mainPhoto?.thumbnailUrl ?: item.mainPhoto?.url
                            ?: "",
                            newsHeader = item.header,
                            newsPublicationTime = dateDeferrableStringUtils.formatDateOrTime(item.publicationTime),
                        )
                    } ?: emptyList(),
                    isLastPage = it.totalPages == it.page,
                    totalCount = it.totalCount,
                )
            }
    }
}
