/*
 * Describes a promotion on a product: an optional code and per-customer limit, plus a required
 * discounted price and start and end instants, serialisable and mapped to JSON keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.Instant

@JsonClass(generateAdapter = true)
data class ProductPromotionInfo(
    @Json(name = "Code") val code: String?,
    @Json(name = "DiscountedPrice") val discountedPrice: Double,
    @Json(name = "PromotionEndDate") val promotionEndDate: Instant,
    @Json(name = "CustomerLimit") val customerLimit: Int?,
    @Json(name = "PromotionStartDate") val promotionStartDate: Instant
) : Serializable
