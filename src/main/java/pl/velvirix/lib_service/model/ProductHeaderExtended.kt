/*
 * Holds one product entry read from JSON, with each property bound to a capitalized JSON key; the
 * four nullable properties may be missing or null, and all the others are required.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen pairs this class with ProductHeaderExtendedJsonAdapter, which it looks up by name
 * at runtime.
 */
@JsonClass(generateAdapter = true)
data class ProductHeaderExtended(
    @Json(name = "Count") val count: Int,
    @Json(name = "AvailabilityStatus") val availabilityStatus: AvailabilityStatus,
    @Json(name = "Id") val id: String,
    @Json(name = "Name") val name: String,
    @Json(name = "PriceInfo") val priceInfo: PriceInfo,
    @Json(name = "Producer") val producer: ProducerHeader,
    @Json(name = "Category") val category: CategoryHeader?,
    @Json(name = "MainPhoto") val mainPhoto: Photo?,
    @Json(name = "IsEsd") val isEsd: Boolean,
    @Json(name = "PromotionInfo") val promotionInfo: ProductPromotionInfo?,
    @Json(name = "PromotionGainValue") val promotionGainValue: Double?
)
