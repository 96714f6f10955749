/*
 * Holds one product entry of a carousel query, with each property bound to its capitalised JSON
 * key through Moshi annotations; CarouselProductQueryItemJsonAdapter reads and writes it.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only availabilityStatus, commentsRating and commentsCount are non-nullable, so the adapter
 * rejects JSON that lacks them.
 */
@JsonClass(generateAdapter = true)
data class CarouselProductQueryItem(
    @Json(name = "AvailabilityStatus") val availabilityStatus: AvailabilityStatus,
    @Json(name = "Marks") val marks: List<ProductMarkExtended>?,
    @Json(name = "Id") val id: String?,
    @Json(name = "Name") val name: String?,
    @Json(name = "PriceInfo") val priceInfo: PriceInfo?,
    @Json(name = "Producer") val producer: ProducerHeader?,
    @Json(name = "MainPhoto") val mainPhoto: CarouselPhoto?,
    @Json(name = "Group") val group: CarouselGroup?,
    @Json(name = "CommentsRating") val commentsRating: Double,
    @Json(name = "CommentsCount") val commentsCount: Int,
    @Json(name = "PromotionInfo") val productPromotionInfo: ProductPromotionInfo?
) {

}
