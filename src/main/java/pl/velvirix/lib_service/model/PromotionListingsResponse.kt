/*
 * Top-level result of a promotion listing query. It holds the listing itself, optional filter
 * lists and the page of products as Items. Three counters describe the paging: totalCount,
 * totalPages and page. promotionListing and the three counters are non-null. Every list and
 * redirectUrl may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionListingsResponse(
    @Json(name = "Groups") val groups: List<GroupResult>?,
    @Json(name = "Producers") val producers: List<ProducerResult>?,
    @Json(name = "Departments") val departments: List<DepartmentResult>?,
    @Json(name = "ProductMarks") val productMarks: List<MarkResult>?,
    @Json(name = "AvailabilityDates") val availabilityDates: List<AvailabilityDateResult>?,
    @Json(name = "PromotionListing") val promotionListing: PromotionListing,
    @Json(name = "RedirectUrl") val redirectUrl: String?,
    @Json(name = "Items") val items: List<PromotionListingProduct>?,
    @Json(name = "TotalCount") val totalCount: Int,
    @Json(name = "TotalPages") val totalPages: Int,
    @Json(name = "Page") val page: Int,
)
