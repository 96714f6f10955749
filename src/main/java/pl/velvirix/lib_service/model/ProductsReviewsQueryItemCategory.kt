/*
 * Describes a review item's category by id and by singular and plural names, with an optional
 * nested subcategory; every property may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductsReviewsQueryItemCategory(
	@Json(name = "Id")
	val id: Int?,
	@Json(name = "NameSingular")
	val nameSingular: String?,
	@Json(name = "NamePlural")
	val namePlural: String?,
	@Json(name = "Subcategory")
	val subcategory: ProductsReviewsQueryItemSubcategory?
)
