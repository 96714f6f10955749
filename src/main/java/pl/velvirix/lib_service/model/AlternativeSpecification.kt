/*
 * Describes one alternative option: a label, a product id, price data and the product ids in
 * allProducts, read from the PascalCase JSON keys mapped by @Json. Only photo and webUrl may be
 * null; every other property is required.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AlternativeSpecification(
    @Json(name = "Label") val label: String,
    @Json(name = "ProductId") val productId: String,
    @Json(name = "ProductPrice") val productPrice: Price,
    @Json(name = "PriceInfo") val priceInfo: PriceInfo,
    @Json(name = "Photo") val photo: Photo?,
    @Json(name = "GrayedOutOption") val grayedOutOption: Boolean,
    @Json(name = "AllProducts") val allProducts: List<String>,
    @Json(name = "WebUrl") val webUrl: String?
): Serializable
