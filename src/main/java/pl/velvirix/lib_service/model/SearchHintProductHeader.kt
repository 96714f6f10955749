/*
 * Describes the product summary carried in the ProductHeader field of a SearchHint, and @Json
 * binds each capitalised JSON key to a property. Some Kotlin names differ from their keys, such as
 * commentsRating from CommentsRatingFivePoints and productPromotionInfo from PromotionInfo. None
 * of the properties declares a default value.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHintProductHeader(
        @Json(name = "CommentsRatingFivePoints") val commentsRating: Double,
        @Json(name = "CommentsCount") val commentsCount: Int,
        @Json(name = "ProducerCode") val producerCode: String?,
        @Json(name = "Id") val id: String,
        @Json(name = "Name") val name: String,
        @Json(name = "PriceInfo") val priceInfo: PriceInfo,
        @Json(name = "Producer") val producer: ProducerHeader,
        @Json(name = "Category") val category: CategoryHeader?,
        @Json(name = "MainPhoto") val mainPhoto: Photo?,
        @Json(name = "WebUrl") val webUrl: String?,
        @Json(name = "IsEsd") val isEsd: Boolean,
        @Json(name = "PromotionInfo") val productPromotionInfo: ProductPromotionInfo?,
        @Json(name = "PromotionGainValue") val promotionGainValue: Double?
)
