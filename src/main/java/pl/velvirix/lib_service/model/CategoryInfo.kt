/*
 * Holds a category summary from JSON in which only Id must be present and non-null. The names and
 * parent links may be absent, and parents nest recursively.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryInfo(
        @Json(name = "Id") val id: String,
        @Json(name = "NameSingular") val nameSingular: String?,
        @Json(name = "NamePlural") val namePlural: String?,
        @Json(name = "ParentCategory") val parentCategory: CategoryInfo?,
        @Json(name = "ParentGroup") val parentGroup: GroupHeader?
)
