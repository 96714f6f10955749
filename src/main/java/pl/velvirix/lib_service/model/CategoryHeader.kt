/*
 * Holds a category summary read from JSON with capitalised keys. Every field is nullable, so
 * absent keys become null. A header can nest a parent header and a parent group.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CategoryHeader(
        @Json(name = "Id") val id: String?,
        @Json(name = "NameSingular") val nameSingular: String?,
        @Json(name = "NamePlural") val namePlural: String?,
        @Json(name = "Photo") val photo: Photo?,
        @Json(name = "ParentCategory") val parentCategory: CategoryHeader?,
        @Json(name = "ParentGroup") val parentGroup: GroupHeader?
) : Serializable
