/*
 * Holds a product's identifier and optional width, height, depth and weight, mapped to capitalised
 * JSON keys for Moshi to read and write.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPhysicalParameters(
    @Json(name = "ProductId") val productId: String,
    @Json(name = "Width") val width: Double?,
    @Json(name = "Height") val height: Double?,
    @Json(name = "Depth") val depth: Double?,
    @Json(name = "Weight") val weight: Double?
)
