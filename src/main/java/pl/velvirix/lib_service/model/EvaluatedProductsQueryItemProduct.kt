/*
 * Holds the product part of a query item, with every property nullable and mapped to a capitalised
 * JSON key; the annotation asks Moshi to generate its adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvaluatedProductsQueryItemProduct(
    @Json(name = "Id") val id: String?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Producer") val producer: ProducerHeader?,
    @Json(name = "MainPhoto") val mainPhoto: MainPhoto?,
    @Json(name = "WebUrl") val webUrl: String?,
    @Json(name = "PriceInfo") val priceInfo: PriceInfo?,
    @Json(name = "Group") val group: ProductsReviewsQueryItemGroup?
)
