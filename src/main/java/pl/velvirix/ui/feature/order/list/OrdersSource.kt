/*
 * Adapts the orders repository to the paged load-more base source. It turns one page response into
 * a LoadPageResult holding that page's order headers, a last-page flag and the total count, and
 * passes repository failures through unchanged as Failure.
 */
package pl.velvirix.ui.feature.order.list

import java.util.concurrent.CancellationException
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_service.model.OrderHeader
import pl.velvirix.lib_ui_common.repository.BaseLoadMorePagedSource

class OrdersSource(
    private val ordersRepository: OrdersRepository,
    private val errorReporter: ErrorHandler,
) : BaseLoadMorePagedSource<OrderHeader>(errorReporter) {

    override suspend fun loadPage(page: Int): ResponseResult<LoadPageResult<OrderHeader>> {
        return when (val response = ordersRepository.getOrderHeaders(page)) {
            is ResponseResult.Failure -> ResponseResult.Failure(response.exception)
            is ResponseResult.Success -> {
                // Any exception thrown while reading the response becomes a Failure instead of
                // escaping loadPage.
                val result: ResponseResult<LoadPageResult<OrderHeader>> = try {
                    // Missing items become an empty list. The last page is reached when page
                    // equals totalPages, for example page 3 of 3.
                    ResponseResult.Success(
                        LoadPageResult(
                            response.value.items.orEmpty(),
                            response.value.page == response.value.totalPages,
                            response.value.totalCount
                        )
                    )
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
                // Cancellation is rethrown rather than returned, so cancelling the loading
                // coroutine still stops it; on the JVM the coroutine cancellation exception is
                // this same type.
                result.onFailure {
                    if (it is CancellationException) {
                        throw it
                    }
                }
                result
            }
        }
    }
}
