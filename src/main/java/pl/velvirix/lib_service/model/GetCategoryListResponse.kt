/*
 * Holds one category-list response: names, photo, parent category and group, child categories and
 * two primitive values, each read from a capitalised JSON key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only productsCount and canUseGroupByAlternatives are non-null, so a payload lacking either
 * cannot be built.
 */
@JsonClass(generateAdapter = true)
data class GetCategoryListResponse(
    @Json(name = "Id") val id: String?,
    @Json(name = "NameSingular") val nameSingular: String?,
    @Json(name = "NamePlural") val namePlural: String?,
    @Json(name = "Photo") val photo: Photo?,
    @Json(name = "ParentCategory") val parentCategory: CategoryHeader?,
    @Json(name = "ParentGroup") val parentGroup: GroupHeader?,
    @Json(name = "ProductsCount") val productsCount: Int,
    @Json(name = "ChildCategories") val childCategories: List<Category>?,
    @Json(name = "CanUseGroupByAlternatives") val canUseGroupByAlternatives: Boolean
)
