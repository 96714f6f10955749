/*
 * Describes one product for reading and writing with Moshi. Each property is tied to a capitalised
 * JSON key through @Json, which lets Kotlin names differ from the wire names. The class is
 * java.io.Serializable, so any nested type it holds must be serializable too before the whole
 * object can be written that way.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * No property has a default value, so each one must get its value from the JSON. Types marked with
 * ? accept null, and the others do not. The lists and nested objects are stored exactly as the
 * adapter builds them.
 */
@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "CommentsRatingFivePoints") val commentsRating: Double,
    @Json(name = "CommentsCount") val commentsCount: Int,
    @Json(name = "FeatureSummary") val featureSummary: List<String>?,
    @Json(name = "AvailabilityStatus") val availabilityStatus: AvailabilityStatus,
    @Json(name = "FreeShipment") val freeShipment: Boolean,
    @Json(name = "Id") val id: String,
    @Json(name = "Name") val name: String,
    @Json(name = "PriceInfo") val priceInfo: PriceInfo,
    @Json(name = "Producer") val producer: ProducerHeader,
    @Json(name = "Category") val category: CategoryHeader,
    @Json(name = "MainPhoto") val mainPhoto: Photo?,
    @Json(name = "IsEsd") val isEsd: Boolean,
    @Json(name = "Marks") val marks: List<ProductMark>?,
    @Json(name = "AlternativeProducts") val alternativeProducts: List<AlternativeSpecificationGroup>?,
    @Json(name = "PromotionInfo") val productPromotionInfo: ProductPromotionInfo?,
    @Json(name = "PromotionGainValue") val promotionGainValue: Double?,
    @Json(name = "IsGiftCard") val isGiftCard: Boolean,
    @Json(name = "InstallmentMinimum") val installmentMinimum: Double?,
    @Json(name = "Badges") val badges: List<ProductBadge>?,
    @Json(name = "AlternativeProductItems") val alternativeProductItems: List<AlternativeProductItem>?,
) : Serializable
