/*
 * Loads the answers to one question of one product from ProductsRepository in pages of 20 and
 * turns each QueryResult into the result types of BaseLoadMorePagedSource. loadPage fetches one
 * further page, while fetchPage asks again for everything loaded so far as one large first page.
 */
package pl.velvirix.feature.product.questions.answers

import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.toFailure
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.model.AnswerVm
import pl.velvirix.lib_service.model.QueryResult
import pl.velvirix.lib_ui_common.repository.BaseLoadMorePagedSource

class AnswersDataSource(
    private val productId: String,
    private val questionId: Int,
    private val productsRepository: ProductsRepository,
    private val errorReporter: ErrorHandler
) : BaseLoadMorePagedSource<AnswerVm>(errorReporter) {

    /**
     * Requests the given page at PAGE_SIZE items. Null items become an empty list, and the page
     * counts as last when the reported totalPages equals the reported page number.
     */
    override suspend fun loadPage(page: Int): ResponseResult<LoadPageResult<AnswerVm>> {
        val result: ResponseResult<QueryResult<AnswerVm>> = productsRepository.getAnswers(
            productId,
            questionId,
            pageSize = PAGE_SIZE,
            page = page
        )
        return result.mapCatching { queryResult ->
            LoadPageResult(
                items = queryResult.items ?: emptyList(),
                isLastPage = queryResult.totalPages == queryResult.page,
                totalCount = queryResult.totalCount
            )
        }
    }

    override suspend fun fetchPage(currentPage: Int): ResponseResult<LoadContentResult<AnswerVm>> {
        if (currentPage < 1) {
            return IllegalStateException("Unsupported currentPage: $currentPage").toFailure()
        }

        // Reloads everything up to the current page as one single page.
        val pageNumber = 1
        // One request covers every page loaded so far: for currentPage 3 this asks for page 1 with
        // 60 items. Values below 1 are turned into a failure above, since 0 would ask for zero
        // items.
        val pageSize = currentPage * PAGE_SIZE

        val result: ResponseResult<QueryResult<AnswerVm>> = productsRepository.getAnswers(
            productId,
            questionId,
            pageSize = pageSize,
            page = pageNumber
        )
        return result.mapCatching { queryResult ->
            LoadContentResult(
                items = queryResult.items ?: emptyList(),
                wholeContentLoaded = queryResult.totalPages == queryResult.page,
                totalCount = queryResult.totalCount
            )
        }
    }

    private companion object {
        private const val PAGE_SIZE = 20
    }
}
