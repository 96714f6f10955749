/*
 * A promotion listing read from capitalized JSON keys. Name, Status, Badges and Banners are
 * non-null, while ContentBelow and TimeToStart may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionListing(
    @Json(name = "Name") val name: String,
    @Json(name = "Status") val status: PromotionListingStatus,
    @Json(name = "Badges") val badges: List<PromotionListingBadge>,
    @Json(name = "Banners") val banners: List<PromotionListingBanner>,
    @Json(name = "ContentBelow") val contentBelow: String?,
    @Json(name = "TimeToStart") val timeToStart: String?
)
