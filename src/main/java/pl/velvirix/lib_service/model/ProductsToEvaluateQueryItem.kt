/*
 * Holds one product entry as decoded from JSON, with each property bound to a capitalized key by
 * @Json; every field is nullable, so any key may be absent or null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductsToEvaluateQueryItem(
    @Json(name = "Order") val order: ProductsReviewsQueryItemOrder?,
    @Json(name = "Id") val id: String?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Producer") val producer: ProducerHeader?,
    @Json(name = "MainPhoto") val mainPhoto: MainPhoto?,
    @Json(name = "WebUrl") val webUrl: String?,
    @Json(name = "PriceInfo") val priceInfo: PriceInfo?,
    @Json(name = "Group") val group: ProductsReviewsQueryItemGroup?
)
