/*
 * Describes one alternative product offer as decoded from JSON. Each property is bound to its key
 * by @Json, so a Kotlin name may differ from its key, as commentsRating does from
 * "CommentsRatingFivePoints".
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi generates the adapter for this class. The five non-null properties without defaults
 * (commentsRating, commentsCount, availabilityStatus, freeShipment and isGiftCard) must be present
 * in the input, while the rest accept null or a missing key. Java serialization of an instance
 * also needs each non-null nested value to be Serializable.
 */
@JsonClass(generateAdapter = true)
data class AlternativeProductItem (
    @Json(name = "CommentsRatingFivePoints") val commentsRating: Double,
    @Json(name = "CommentsCount")            val commentsCount: Int,
    @Json(name = "FeatureSummary")           val featureSummary: List<String>?,
    @Json(name = "AvailabilityStatus")       val availabilityStatus: AvailabilityStatus,
    @Json(name = "FreeShipment")             val freeShipment: Boolean,
    @Json(name = "InstallmentMinimum")       val installmentMinimum: Double?,
    @Json(name = "Marks")                    val marks: List<ProductMark>?,
    @Json(name = "Id")                       val id: String?,
    @Json(name = "Name")                     val name: String?,
    @Json(name = "PriceInfo")                val priceInfo: PriceInfo?,
    @Json(name = "Producer")                 val producer: ProducerHeader?,
    @Json(name = "Category")                 val category: CategoryHeader?,
    @Json(name = "MainPhoto")                val mainPhoto: Photo?,
    @Json(name = "IsGiftCard")               val isGiftCard: Boolean,
    @Json(name = "PromotionInfo")            val promotionInfo: ProductPromotionInfo?,
    @Json(name = "PromotionGainValue")      val promotionGainValue: Double?,
    @Json(name = "Badges")                   val badges: List<ProductBadge>?,
    @Json(name = "AlternativeGroupID")       val alternativeGroupId: String?
) : Serializable
