/*
 * Holds the full detail record for one product as Moshi decodes it from JSON: media, online and
 * in-store availability, shipping, related and alternative products, pricing, promotions, ratings
 * and purchase options. Most fields are other model types, so decoding this class also runs their
 * adapters, and a failure in any nested value fails the whole record.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds an adapter for this class that reads each property from the PascalCase key
 * in its Json annotation, so a Kotlin name may differ from its key, as with
 * CommentsRatingFivePoints read into commentsRating and PromotionInfo into productPromotionInfo.
 * Nullable properties become null when their key is absent or null. Non-null properties such as
 * id, name, priceInfo, onlineAvailability, commentStatistics and allowedCreditLines have no
 * defaults, so a missing key or an explicit null makes the adapter throw JsonDataException. Keys
 * with no matching property are skipped.
 */
@JsonClass(generateAdapter = true)
data class ProductDetails(
    @Json(name = "Photos")
    val photos: List<Photo>?,

    @Json(name = "OnlineAvailability")
    val onlineAvailability: ProductAvailability,

    @Json(name = "DepartmentsAvailability")
    val departmentsAvailability: List<ProductDepartmentAvailability>?,

    @Json(name = "ShipmentCosts")
    val shipmentCosts: List<ProductShipmentCost>?,

    @Json(name = "ProductDescription")
    val productDescription: String?,

    @Json(name = "Features")
    val features: List<Feature>?,

    @Json(name = "SubstituteProducts")
    val substituteProducts: List<Product>?,

    @Json(name = "ComplementaryProducts")
    val complementaryProducts: List<Product>?,

    @Json(name = "AlternativeProducts")
    val alternativeProducts: List<AlternativeSpecificationGroup>?,

    @Json(name = "IsEsd")
    val isEsd: Boolean,

    @Json(name = "WebUrl")
    val webUrl: String,

    @Json(name = "Banners")
    val banners: List<Banner>?,

    @Json(name = "CommentsRatingFivePoints")
    val commentsRating: Double,

    @Json(name = "CommentsCount")
    val commentsCount: Int,

    @Json(name = "FeatureSummary")
    val featureSummary: List<String>?,

    @Json(name = "AvailabilityStatus")
    val availabilityStatus: AvailabilityStatus,

    @Json(name = "ProducerCode")
    val producerCode: String?,

    @Json(name = "FreeShipment")
    val freeShipment: Boolean,

    @Json(name = "InstallmentMinimum")
    val installmentMinimum: Double?,

    @Json(name = "Marks")
    val marks: List<ProductMark>?,

    @Json(name = "PromotionInfo")
    val productPromotionInfo: ProductPromotionInfo?,

    @Json(name = "PromotionGainValue")
    val promotionGainValue: Double?,

    @Json(name = "Id")
    val id: String,

    @Json(name = "Name")
    val name: String,

    @Json(name = "PriceInfo")
    val priceInfo: PriceInfo,

    @Json(name = "Producer")
    val producer: ProducerHeader,

    @Json(name = "Category")
    val category: CategoryHeader,

    @Json(name = "MainPhoto")
    val mainPhoto: Photo?,

    @Json(name = "ProductMarksExtended")
    val productMarksExtended: List<ProductMarkExtended>?,

    @Json(name = "Movies")
    val movies: List<Movie>?,

    @Json(name = "Photos3D")
    val photos3D: List<PhotoPosition>?,

    @Json(name = "CommentStatistics")
    val commentStatistics: ProductCommentStatistics,

    @Json(name = "EnergyLabel")
    val energyLabel: EnergyLabel?,

    @Json(name = "IsAvailableInDepartments")
    val isAvailableInDepartments: Boolean?,

    @Json(name = "ProductLimitation")
    val productLimitation: ProductLimitation?,

    @Json(name = "MinPriceInfo")
    val minPriceInfo: MinPriceInfo?,

    @Json(name = "RentInfo")
    val rentInfo: RentInfo?,

    @Json(name = "IsGiftCard")
    val isGiftCard: Boolean,

    @Json(name = "FreeInstallment")
    val freeInstallment: Boolean,

    @Json(name = "BuyBox")
    val buyBox: BuyBox?,

    @Json(name = "ChargerInfo")
    val chargerInfo: ChargerInfo?,

    @Json(name = "IsSameDayDeliveryAvailable")
    val isSameDayDeliveryAvailable: Boolean?,

    @Json(name = "AllowedCreditLines")
    val allowedCreditLines: List<CreditLineData>,

    @Json(name = "Badges")
    val badges: List<ProductBadge>?,

    @Json(name = "AlternativeProductItems")
    val alternativeProductItems: List<AlternativeProductItem>?,

    @Json(name = "TradeInProduct")
    val tradeInProduct: TradeInProduct?
)
