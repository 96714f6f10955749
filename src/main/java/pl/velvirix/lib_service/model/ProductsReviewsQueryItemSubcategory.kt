/*
 * A product subcategory with an optional id and optional singular and plural names, mapped to the
 * JSON keys Id, NameSingular and NamePlural.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductsReviewsQueryItemSubcategory(
    @Json(name = "Id") public val id: Int?,
    @Json(name = "NameSingular") public val nameSingular: String?,
    @Json(name = "NamePlural") public val namePlural: String?,
)
