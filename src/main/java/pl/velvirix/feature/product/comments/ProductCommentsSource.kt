/*
 * Loads product comments page by page for one product, sending the current sort and filter choice
 * with every request. It also publishes statistics for the filtered result on a separate flow.
 * setSortAndFilters stores a new choice and then calls the base class's clear(). loadPage reads
 * that stored choice each time it runs. filteredDataFlow stays null until a page loads under
 * non-default settings, and it returns to null whenever a page loads with no settings or the
 * default ones.
 */
package pl.velvirix.feature.product.comments

import comments.defaultState
import sortfilters.CommentsSortAndFilters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.model.ProductComment
import pl.velvirix.lib_service.model.ProductCommentStatistics
import pl.velvirix.lib_ui_common.repository.BaseLoadMorePagedSource

class ProductCommentsSource(
    private val productsRepository: ProductsRepository,
    private val productId: String,
    errorReporter: ErrorHandler
) : BaseLoadMorePagedSource<ProductComment>(errorReporter) {
    /**
     * Null until setSortAndFilters is first called. While it is null, the repository gets null for
     * all filter and sort arguments.
     */
    private var sortAndFilters: CommentsSortAndFilters? = null
    /**
     * Compared by equality with the current choice, so selecting the defaults again counts as
     * unfiltered.
     */
    private val defaultSortAndFilters = defaultState()
    private val mutableState = MutableStateFlow<FilteredCommentsData?>(null)

    /**
     * A read-only view of mutableState; collectors see null when no filtered statistics apply.
     */
    val filteredDataFlow: Flow<FilteredCommentsData?> = mutableState

    /**
     * Each page is requested with the current sort and filters. A page is last when totalPages
     * equals page, e.g. page 4 of 4, and a missing item list gives an empty page.
     */
    override suspend fun loadPage(page: Int): ResponseResult<LoadPageResult<ProductComment>> =
        productsRepository
            .getProductComments(
                productId,
                sortAndFilters?.filters?.includeAlternatives,
                sortAndFilters?.filters?.rating,
                sortAndFilters?.filters?.onlyConfirmedPurchase,
                sortAndFilters?.sort?.value,
                currentPage = page
            )
            .onSuccess { productCommentQueryResult ->
                // Filtered statistics are published only while non-default sorting/filters are applied
                mutableState.value = productCommentQueryResult
                    .takeIf { sortAndFilters != null && sortAndFilters != defaultSortAndFilters }
                    ?.let {
                        // count is the filtered total from the query. totalCount sums totalCount
                        // over every rating bucket and is zero when ratings is null; for example,
                        // buckets of 3 and 5 give 8.
                        FilteredCommentsData(
                            count = it.totalCount,
                            totalCount = it.statistics.ratings?.sumOf { it.totalCount }.intOrZero(),
                            statistics = it.statistics
                        )
                    }
            }
            .mapCatching { productCommentQueryResult ->
                LoadPageResult(
                    productCommentQueryResult.items.orEmpty(),
                    productCommentQueryResult.totalPages == productCommentQueryResult.page,
                    productCommentQueryResult.totalCount
                )
            }

    /**
     * The choice is stored before clear(), so any page requested after clearing already uses it.
     */
    fun setSortAndFilters(sortAndFilters: CommentsSortAndFilters) {
        this.sortAndFilters = sortAndFilters
        clear()
    }

    data class FilteredCommentsData(
        val count: Int,
        val totalCount: Int,
        val statistics: ProductCommentStatistics
    )
}
