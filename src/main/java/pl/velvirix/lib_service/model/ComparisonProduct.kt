/*
 * Models one product's data for comparison, decoded from JSON by Moshi. Each property reads the
 * PascalCase key named in its @Json annotation, so Kotlin names can differ from the keys, as with
 * commentsRating.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter at build time. A missing or null key for a non-nullable
 * property, such as id, priceInfo, buyBox or allowedCreditLines, makes decoding throw. Nullable
 * properties, such as category, marks or installmentMinimum, simply decode to null when their key
 * is absent.
 */
@JsonClass(generateAdapter = true)
data class ComparisonProduct(
    @Json(name = "Features") val features: List<ComparisonFeature>,
    @Json(name = "OnlineAvailability") val onlineAvailability: ProductAvailability,
    @Json(name = "DepartmentsAvailability") val departmentsAvailability: List<ProductDepartmentAvailability>?,
    @Json(name = "ShipmentCosts") val shipmentCosts: List<ProductShipmentCost>?,
    @Json(name = "ProductMarksExtended") val productMarksExtended: List<ProductMarkExtended>?,
    @Json(name = "CommentsRatingFivePoints") val commentsRating: Double,
    @Json(name = "CommentsCount") val commentsCount: Int,
    @Json(name = "AvailabilityStatus") val availabilityStatus: AvailabilityStatus,
    @Json(name = "FreeShipment") val freeShipment: Boolean,
    @Json(name = "InstallmentMinimum") val installmentMinimum: Double?,
    @Json(name = "Marks") val marks: List<ProductMark>?,
    @Json(name = "AllowedCreditLines") val allowedCreditLines: List<CreditLineData>,
    @Json(name = "Id") val id: String,
    @Json(name = "Name") val name: String,
    @Json(name = "PriceInfo") val priceInfo: PriceInfo,
    @Json(name = "Producer") val producer: ProducerHeader,
    @Json(name = "Category") val category: CategoryHeader?,
    @Json(name = "MainPhoto") val mainPhoto: Photo?,
    @Json(name = "IsEsd") val isEsd: Boolean,
    @Json(name = "IsAvailableInDepartments") val isAvailableInDepartments: Boolean?,
    @Json(name = "PromotionInfo") val promotionInfo: ProductPromotionInfo?,
    @Json(name = "PromotionGainValue") val promotionGainValue: Double?,
    @Json(name = "BuyBox") val buyBox: BuyBox
)
