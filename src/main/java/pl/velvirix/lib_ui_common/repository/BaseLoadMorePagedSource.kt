/*
 * Builds a paged list in a state flow for observers. loadContent collects a shared flow of
 * requests, and each request runs loadNextPage, which asks the subclass's loadPage for
 * currentPage, appends the items, stores the total count and moves to the next page. refresh emits
 * those requests, so it only works while loadContent is collecting. fetchResult is a separate path
 * that replaces the whole list through fetchPage. Failures go to errorReporter and are exposed as
 * a UIError, and clear resets everything to the first page.
 */
package pl.velvirix.lib_ui_common.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.unitIfFailure
import pl.velvirix.lib_ui_common.error.UIError
import pl.velvirix.lib_ui_common.error.toUIError
import timber.log.Timber
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional


public abstract class BaseLoadMorePagedSource<I : Any>(
    private val errorReporter: ErrorHandler,
) : PageContentRepository<I> {

    /**
     * @param wholeContentLoaded if true [BaseLoadMorePagedSource] will disable
     * pagination.
     *
     * @param totalCount - total items in list.
     */
    public data class LoadContentResult<I : Any>(
        val items: List<I>,
        val wholeContentLoaded: Boolean,
        val totalCount: Int? = null,
    )

    /**
     * @param isLastPage - true if current page was last and no more pages will be loaded.
     *
     * @param totalCount - total items in list.
     */
    public data class LoadPageResult<I : Any>(
        val items: List<I>,
        val isLastPage: Boolean,
        val totalCount: Int? = null,
    )

    /**
     * Set from isLastPage or wholeContentLoaded; once true, loadNextPage skips loadPage until
     * clear resets it.
     */
    private var lastPageReached = false
    private val contentState = MutableStateFlow<Optional<List<I>>>(None)
    override val content: Flow<Optional<List<I>>> = contentState
    private val loadMoreState = MutableStateFlow<Optional<UIError>>(None)
    /**
     * A counter rather than a flag, so loading stays true until every started load has decremented
     * it.
     */
    private val loadingCount = MutableStateFlow(0)
    private val loading = loadingCount.map { it != 0 }
    private val pagesState = MutableStateFlow<Optional<Int>>(None)
    /**
     * One-based page passed to loadPage and advanced only after a successful page; after pages 1
     * and 2 load it is 3.
     */
    private var currentPage = 1
    /**
     * Marks "no more pages" so the Failure branch can tell it apart from real errors.
     */
    private class LastPageException() : Exception()
    /**
     * Has no replay or buffer, so an emit with no active collector is dropped rather than queued.
     */
    private val loadRequests = MutableSharedFlow<Unit>()

    override fun observeState(): Flow<Boolean> {
        return loading
    }

    override fun observeLoading(): Flow<Optional<UIError>> = loadMoreState

    override fun observeErrors(): Flow<Optional<Int>> = pagesState

    override fun clear() {
        contentState.value = None
        loadMoreState.value = None
        pagesState.value = None
        currentPage = 1
        lastPageReached = false
    }

    public override suspend fun loadContent() {
        // Suspends while collecting, running one loadNextPage per request in order.
        loadRequests.collect {
            loadNextPage()
        }
    }

    /**
     * Loads the page after the last one loaded, once, and appends it.
     */
    public suspend fun loadNextPage() {
        // A fake failure takes the place of a network call, so nothing is reported and loading is
        // not raised.
        val pageResult = if (lastPageReached) {
            Timber.e("Not loading more - last page reached")
            ResponseResult.Failure(LastPageException())
        } else {
            loadingCount.value = loadingCount.value + 1
            loadMoreState.value = None

            loadPage(currentPage).also {
                loadingCount.value = loadingCount.value - 1
            }
        }

        when (pageResult) {
            is ResponseResult.Success -> {
                val pageData = pageResult.value
                lastPageReached = pageData.isLastPage
                contentState.update {
                    // None counts as an empty list, so the first page starts a new list; 20 items
                    // plus a page of 20 gives 40.
                    val initialList = it.toNullable() ?: emptyList()
                    Optional.toOptional(
                        initialList.toMutableList().apply {
                            addAll(pageData.items)
                        }.toList()
                    )
                }
                // A null totalCount becomes None.
                pagesState.value = Optional.toOptional(pageData.totalCount)
                currentPage++
                onPageLoaded()
            }

            is ResponseResult.Failure -> {
                // Only real errors are reported and shown; the last-page marker stays silent.
                if (pageResult.exception !is LastPageException) {
                    errorReporter.handleError(pageResult.exception)
                    loadMoreState.value = Optional.toOptional(
                        UIError(
                            causeError = pageResult.exception,
                            retryAction = ::refresh,
                        )
                    )
                }
            }
        }
    }

    /**
     * Hook for subclasses that runs after each appended page, once currentPage has advanced.
     */
    protected open suspend fun onPageLoaded() { /* nothing */ }

    public override suspend fun refresh() {
        // Drops the request while loadNextPage or fetchResult is running.
        if (loadingCount.value != 0) {
            Timber.e("Loading more - ignored, already loading")
            return
        }
        Timber.e("Loading more")
        loadRequests.emit(Unit)
    }

    public override suspend fun fetchResult(): ResponseResult<Unit> {
        loadingCount.value = loadingCount.value + 1
        loadMoreState.value = None
        // Passes the last successfully loaded page number, which is 0 if no page has loaded yet.
        return fetchPage(currentPage - 1)
            .onFailure {
                with(it) {
                    errorReporter.handleError(this)
                    loadMoreState.value = Optional.toOptional(this.toUIError())
                }
            }
            .onSuccess {
                lastPageReached = it.wholeContentLoaded
                // Replaces the list instead of appending to it as loadContent does.
                contentState.value = Optional.toOptional(it.items)
                pagesState.value = Optional.toOptional(it.totalCount)
            }
            .toUnit()
            .unitIfFailure()
            .apply {
                // Runs after both success and failure, because apply acts on the final result.
                loadingCount.value--
            }
    }

    public fun resetLoadMoreState() {
        loadMoreState.value = None
    }

    /**
     * Loads the whole content for [fetchResult]. The default implementation throws
     * [NotImplementedError], so sources that use [fetchResult] must override it.
     */
    protected open suspend fun fetchPage(currentPage: Int): ResponseResult<LoadContentResult<I>> {
        throw NotImplementedError()
    }

    protected abstract suspend fun loadPage(page: Int): ResponseResult<LoadPageResult<I>>

}
