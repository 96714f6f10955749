/*
 * Price block of a listing product, read from capitalised JSON keys. Only minPrice and discount
 * may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionListingProductPrice(
    @Json(name = "Price") val price: Double,
    @Json(name = "MinPrice") val minPrice: Double?,
    @Json(name = "Discount") val discount: Double?,
    @Json(name = "IsPriceVisible") val isPriceVisible: Boolean,
)
