/*
 * Loads one page of evaluated products from MyCommentsRepository, using the current sort, a fixed
 * page size and the requested page number. A repository failure passes through with its exception.
 * A success is mapped into a LoadPageResult, and any exception thrown during that mapping becomes
 * a Failure.
 */
package pl.velvirix.feature.profile.my_comments

import kotlin.coroutines.cancellation.CancellationException

import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.MyCommentsRepository
import pl.velvirix.lib_repository.model.EvaluatedProductsSort
import pl.velvirix.lib_service.model.EvaluatedProductsQueryItem
import pl.velvirix.lib_ui_common.repository.BaseLoadMorePagedSource

class EvaluatedProductsSource(
    private val myCommentsRepository: MyCommentsRepository,
    errorReporter: ErrorHandler,
) : BaseLoadMorePagedSource<EvaluatedProductsQueryItem>(errorReporter) {
    /**
     * Read on every loadPage call, so a new value applies to each page requested after it is set.
     */
    var sort = EvaluatedProductsSort.CreateTimeDesc

    companion object {
        /**
         * Sent as the page size on every request.
         */
        private const val pageSize = 20
    }

    override suspend fun loadPage(page: Int): ResponseResult<LoadPageResult<EvaluatedProductsQueryItem>> =
        when (val apiResponse = myCommentsRepository.getEvaluatedProductReviews(sort, pageSize, page)) {
            is ResponseResult.Failure -> ResponseResult.Failure(apiResponse.exception)
            is ResponseResult.Success -> {
                val pageResult: ResponseResult<LoadPageResult<EvaluatedProductsQueryItem>> = try {
                    val queryResult = apiResponse.value.toNullable()
                    val items = queryResult?.items ?: emptyList()
                    // A page is last only when page equals totalPages: page 3 of 3 gives true and
                    // page 2 of 3 gives false. A null result gives false, along with no items and
                    // a count of 0.
                    val isLastPage = when (queryResult != null) {
                        true -> queryResult.totalPages == queryResult.page
                        false -> false
                    }
                    val totalCount = queryResult?.totalCount ?: 0

                    ResponseResult.Success(
                        LoadPageResult(
                            items = items,
                            isLastPage = isLastPage,
                            totalCount = totalCount,
                        )
                    )
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
                // Cancellation is rethrown so the coroutine stops instead of reporting a failed page
                if (pageResult is ResponseResult.Failure && pageResult.exception is CancellationException) {
                    throw pageResult.exception
                }
                pageResult
            }
        }
}
