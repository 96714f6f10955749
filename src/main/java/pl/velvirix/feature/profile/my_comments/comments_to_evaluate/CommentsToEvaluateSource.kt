/*
 * Turns the repository's products-to-evaluate query into carousel items for the load-more paging
 * base class. Both fetchPage and loadPage call getProductReviewsToEvaluate with the current sort
 * and map each query item through toItem. Each marks the content as complete when the response's
 * page equals its totalPages. The sort property is read on every call, so a change affects only
 * the requests that follow.
 */
package pl.velvirix.feature.profile.my_comments.comments_to_evaluate

import pl.velvirix.feature.profile.my_comments.common.composables.CommentsToEvaluateCarouselProductItem
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.MyCommentsRepository
import pl.velvirix.lib_repository.model.CommentsToEvaluateSort
import pl.velvirix.lib_service.model.ProductsToEvaluateQueryItem
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.repository.BaseLoadMorePagedSource
import pl.velvirix.lib_ui_common.util.normalUrl

class CommentsToEvaluateSource(
    private val myCommentsRepository: MyCommentsRepository,
    errorReporter: ErrorHandler,
) : BaseLoadMorePagedSource<CommentsToEvaluateCarouselProductItem>(errorReporter) {
    private companion object {
        private const val PAGE_SIZE = 20
    }
    var sort: CommentsToEvaluateSort = CommentsToEvaluateSort.CreateTimeDesc
    data class Tag(val productId: String?, val orderId: String?)

    // Reloads everything up to the current page as one request.
    override suspend fun fetchPage(
        currentPage: Int,
    ): ResponseResult<LoadContentResult<CommentsToEvaluateCarouselProductItem>> {
        /**
         * Page numbers start at 1; zero or negative values return a Failure rather than asking for
         * zero or fewer items.
         */
        if (currentPage < 1)
            return ResponseResult.Failure(IllegalStateException("unsupported currentPage=$currentPage"))

        /**
         * For example, currentPage 3 asks for 60 items as page 1, so one response covers the first
         * three pages.
         */
        return myCommentsRepository
            .getProductReviewsToEvaluate(sort, currentPage * PAGE_SIZE, 1)
            .map {
                ResponseResult.Success(LoadContentResult(
                    items = it.toNullable()?.items?.map { it.toItem() } ?: emptyList(),
                    wholeContentLoaded = it.toNullable()?.totalPages == it.toNullable()?.page,
                    totalCount = it.toNullable()?.totalCount,
                ))
            }
    }

    override suspend fun loadPage(
        page: Int,
    ): ResponseResult<LoadPageResult<CommentsToEvaluateCarouselProductItem>> {
        // Requests exactly PAGE_SIZE items at the given page number.
        return myCommentsRepository
            .getProductReviewsToEvaluate(sort, PAGE_SIZE, page)
            .map {
                ResponseResult.Success(LoadPageResult(
                    items = it.toNullable()?.items?.map { it.toItem() } ?: emptyList(),
                    isLastPage = it.toNullable()?.totalPages == it.toNullable()?.page,
                    totalCount = it.toNullable()?.totalCount,
                ))
            }
    }

    /**
     * Absent fields fall back to empty strings for the image and names, 0.0 for the price, and
     * null for the order date and order id.
     */
    private fun ProductsToEvaluateQueryItem.toItem(): CommentsToEvaluateCarouselProductItem {
        return CommentsToEvaluateCarouselProductItem(
            productImageUrl = mainPhoto?.urlTemplate?.let { normalUrl(it) } ?: "",
            productName = ProducerNameFormatter.formatFullProductName(
                producerId = producer?.id ?: "",
                producerName = producer?.name ?: "",
                productName = name ?: "",
            ),
            orderDate = order?.createTime?.let { DateTextFormatter.formatDaysAgo(it) },
            productId = id,
            orderId = order?.id,
            productPrice = priceInfo?.price.doubleOrZero(),
        )
    }
}
