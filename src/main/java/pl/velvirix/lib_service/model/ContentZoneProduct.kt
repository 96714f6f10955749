/*
 * Describes a product by its availability, price visibility, id, name, comment rating and count,
 * web URL and optional nested producer, group, category, parent category, price and photo, each
 * mapped to a capitalized JSON key. Unlike ContentZonePrice and ContentZoneProducer, it does not
 * implement Serializable.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentZoneProduct(
    @Json(name = "AvailabilityStatus")
    val availabilityStatus: AvailabilityStatus,
    @Json(name = "IsPriceVisible")
    val isPriceVisible: Boolean,
    @Json(name = "ProductId")
    val productId: Int,
    @Json(name = "ProductName")
    val productName: String?,
    @Json(name = "Producer")
    val producer: ContentZoneProducer?,
    @Json(name = "Group")
    val group: ContentZoneGroup?,
    @Json(name = "Category")
    val category: ContentZoneCategory?,
    @Json(name = "ParentCategory")
    val parentCategory: ContentZoneCategory?,
    @Json(name = "Price")
    val price: ContentZonePrice?,
    @Json(name = "CommentsRatingFivePoints")
    val commentsRatingFivePoints: Double?,
    @Json(name = "CommentsCount")
    val commentsCount: Int,
    @Json(name = "WebUrl")
    val webUrl: String?,
    @Json(name = "MainPhoto")
    val mainPhoto: Photo?
)
