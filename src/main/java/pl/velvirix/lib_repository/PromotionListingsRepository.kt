/*
 * Forwards a promotion listing query, with its filters, price range, delivery date, sort and
 * paging, to the service. Every argument is passed as given and in the same order.
 */
package pl.velvirix.lib_repository

import pl.velvirix.lib_service.service.promotion_listings.PromotionListingsApiService

class PromotionListingsRepository(
    private val promotionListingsApiService: PromotionListingsApiService,
) {
    /**
     * Nullable arguments get no defaults or checks here, and the service's result is returned
     * unchanged.
     */
    suspend fun fetchPromotionListings(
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
        timestamp: String?,
    ) = promotionListingsApiService.getPromotionListings(
        slug,
        productMarks,
        departmentIds,
        groupIds,
        categoryIds,
        producerIds,
        minValue,
        maxValue,
        deliveryDate,
        sort,
        pageSize,
        currentPage,
        timestamp
    )
}
