/*
 * Loads a product's questions page by page from the products repository for a load-more list and
 * publishes the latest statistics alongside them. The base class drives two paths. loadPage
 * fetches one page of PAGE_SIZE to append, and fetchPage reloads everything shown so far as a
 * single first page. Both read the current filter and alternatives flag from mutable fields, and
 * both overwrite the statistics flow on every successful response. updateFilter changes those
 * fields and only then triggers the base-class fetchResult.
 */
package pl.velvirix.feature.product.questions

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.product.questions.filters.QuestionsFilterType
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.toFailure
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.model.QuestionVm
import pl.velvirix.lib_service.model.QuestionsStatistics
import pl.velvirix.lib_ui_common.repository.BaseLoadMorePagedSource

class QuestionsDataSource(
    private val productId: String,
    private val productsRepository: ProductsRepository,
    private val errorReporter: ErrorHandler
) : BaseLoadMorePagedSource<QuestionVm>(errorReporter) {

    /**
     * Null until the first successful response; after that the last response from either loader
     * wins, so a reload under a new filter replaces the old counts.
     */
    val statistics = MutableStateFlow<QuestionsStatistics?>(null)

    /**
     * Read at each request and changed only through updateFilter, so a request already in flight
     * keeps the values it started with.
     */
    private var filterType: QuestionsFilterType = QuestionsFilterType.All
    private var includeAlternatives: Boolean = true

    // Reloads everything up to the current page as one first page of the combined size.
    override suspend fun fetchPage(currentPage: Int): ResponseResult<LoadContentResult<QuestionVm>> {
        // Pages count from 1, so zero or a negative value is returned as a failure instead of
        // asking for a page size of zero or less.
        if (currentPage < 1) return IllegalStateException("Unsupported currentPage: $currentPage").toFailure()

        return when (
            val result = productsRepository.getQuestions(
                productId = productId,
                page = 1,
                pageSize = PAGE_SIZE * currentPage,
                includeAlternatives = includeAlternatives,
                filterType = filterType.name
            )
        ) {
            is ResponseResult.Success -> {
                // Wraps the mapping so that an exception thrown while reading the response becomes
                // a Failure result instead of escaping this method.
                val content: ResponseResult<LoadContentResult<QuestionVm>> = try {
                    val queryResult = result.value
                    statistics.update { queryResult.statistics }

                    val items: List<QuestionVm> = queryResult.items.orEmpty()
                    // Content counts as complete only when the reported page equals the reported
                    // page count, e.g. page 1 of 1 is true and page 1 of 3 is false.
                    val isLastPage = queryResult.totalPages == queryResult.page

                    ResponseResult.Success(
                        LoadContentResult(
                            items = items,
                            wholeContentLoaded = isLastPage,
                            totalCount = queryResult.totalCount
                        )
                    )
                } catch (exception: Exception) {
                    ResponseResult.Failure(exception)
                }
                // The generic catch above also catches coroutine cancellation, whose exception
                // type is this CancellationException, so it is rethrown here to keep cancellation
                // working.
                if (content is ResponseResult.Failure && content.exception is CancellationException) {
                    throw content.exception
                }
                content
            }
            is ResponseResult.Failure -> ResponseResult.Failure(result.exception)
        }
    }

    /**
     * Fetches exactly one page for appending; unlike fetchPage, the page number is passed on
     * without a range check.
     */
    override suspend fun loadPage(page: Int): ResponseResult<LoadPageResult<QuestionVm>> {
        return when (
            val result = productsRepository.getQuestions(
                productId = productId,
                page = page,
                pageSize = PAGE_SIZE,
                includeAlternatives = includeAlternatives,
                filterType = filterType.name
            )
        ) {
            is ResponseResult.Success -> {
                val pageResult: ResponseResult<LoadPageResult<QuestionVm>> = try {
                    val queryResult = result.value
                    statistics.update { queryResult.statistics }

                    val items: List<QuestionVm> = queryResult.items.orEmpty()
                    val isLastPage = queryResult.totalPages == queryResult.page

                    ResponseResult.Success(
                        LoadPageResult(
                            items = items,
                            isLastPage = isLastPage,
                            totalCount = queryResult.totalCount
                        )
                    )
                } catch (exception: Exception) {
                    ResponseResult.Failure(exception)
                }
                if (pageResult is ResponseResult.Failure && pageResult.exception is CancellationException) {
                    throw pageResult.exception
                }
                pageResult
            }
            is ResponseResult.Failure -> ResponseResult.Failure(result.exception)
        }
    }

    /**
     * Both fields are set before fetchResult runs, so any request it makes uses the new filter and
     * flag.
     */
    suspend fun updateFilter(selectedFilter: QuestionsFilterType, includeAlternatives: Boolean) {
        this.filterType = selectedFilter
        this.includeAlternatives = includeAlternatives

        fetchResult()
    }

    private companion object {
        /**
         * The unit for both loaders: loadPage uses it as is and fetchPage multiplies it by the
         * page count.
         */
        private const val PAGE_SIZE: Int = 20
    }
}
