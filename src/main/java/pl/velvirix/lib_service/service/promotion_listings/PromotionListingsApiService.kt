/*
 * Wraps PromotionListingsApi for callers that hold filter criteria as lists. It joins each list
 * into a comma-separated string and runs the request on the injected dispatcher. It then turns the
 * NetworkResponse into a ResponseResult through toGenericErrorCollectionResponse.
 */
package pl.velvirix.lib_service.service.promotion_listings

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.PromotionListingsResponse
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse

/**
 * The dispatcher defaults to Dispatchers.IO, and passing another one changes where the request
 * runs.
 */
public class PromotionListingsApiService(
    private val promotionListingsApi: PromotionListingsApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * slug is non-null here, unlike the nullable parameter in the interface. Price, date, sort and
     * paging values pass through unchanged.
     */
    public suspend fun getPromotionListings(
        slug: String,
        productMarks: List<String>,
        departmentIds: List<Int>,
        groupIds: List<String>,
        categoryIds: List<String>,
        producerIds: List<String>,
        minValue: Double?,
        maxValue: Double?,
        deliveryDate: String?,
        sort: String?,
        pageSize: Int?,
        currentPage: Int?,
        timestamp: String?
    ): ResponseResult<PromotionListingsResponse> = withContext(ioDispatcher) {
        // Each list becomes a single string, so departmentIds listOf(3, 7) is sent as "3,7".
        promotionListingsApi.fetchPromotionListings(
            slug = slug,
            productMarks = productMarks.joinToString(","),
            departmentIds = departmentIds.joinToString(","),
            groupIds = groupIds.joinToString(","),
            categoryIds = categoryIds.joinToString(","),
            producerIds = producerIds.joinToString(","),
            minValue = minValue,
            maxValue = maxValue,
            deliveryDate = deliveryDate,
            sort = sort,
            pageSize = pageSize,
            currentPage = currentPage,
            timestamp = timestamp
        ).toGenericErrorCollectionResponse()
    }
}
