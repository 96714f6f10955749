/*
 * Retrofit interface for one GET request that fetches promotion listings. Every argument is
 * nullable and maps to a query parameter named in the "Criteria.", "Sort" and "Pagination." form.
 * The reply comes back as a NetworkResponse, with PromotionListingsResponse on success and
 * ErrorCollection on error.
 */
package pl.velvirix.lib_service.service.promotion_listings

import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.PromotionListingsResponse
import pl.velvirix.lib_service_common.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Query

public interface PromotionListingsApi {

    /**
     * Retrofit leaves out any query parameter whose argument is null, so callers send only what
     * they set. List criteria arrive here already joined into one string.
     */
    @GET("api/v1/{shop}/PromotionListings")
    public suspend fun fetchPromotionListings(
        @Query("Criteria.Slug") slug: String?,
        @Query("Criteria.ProductMarks") productMarks: String?,
        @Query("Criteria.DepartmentIds") departmentIds: String?,
        @Query("Criteria.GroupIds") groupIds: String?,
        @Query("Criteria.CategoryIds") categoryIds: String?,
        @Query("Criteria.ProducerIds") producerIds: String?,
        @Query("Criteria.PriceRange.MinValue") minValue: Double?,
        @Query("Criteria.PriceRange.MaxValue") maxValue: Double?,
        @Query("Criteria.DeliveryDate") deliveryDate: String?,
        @Query("Sort") sort: String?,
        @Query("Pagination.PageSize") pageSize: Int?,
        @Query("Pagination.CurrentPage") currentPage: Int?,
        @Query("Timestamp") timestamp: String?
    ): NetworkResponse<PromotionListingsResponse, ErrorCollection>
}
