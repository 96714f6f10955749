/*
 * A product group with an optional id, name and category, read from and written to the JSON keys
 * Id, Name and Category.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductsReviewsQueryItemGroup(
    @Json(name = "Id") public val id: Int?,
    @Json(name = "Name") public val name: String?,
    @Json(name = "Category") public val category: ProductsReviewsQueryItemCategory?,
)
