/*
 * Holds a required content zone plus optional category and product id lists; productId reads the
 * ProductsId key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentZoneParams(
        @Json(name = "ContentZone") val contentZone: ContentZone,
        @Json(name = "CategoriesId") val categoriesId: List<String>?,
        @Json(name = "ProductsId") val productId: List<String>?
)
