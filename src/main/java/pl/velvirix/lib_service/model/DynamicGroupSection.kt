/*
 * Describes one section of a dynamic group: a required type plus an optional list of subcategory
 * entries.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicGroupSection(
        @Json(name = "Type") val type: DynamicGroupSectionType,
        @Json(name = "Subcategories") val subcategories: List<DynamicGroupSectionSubcategory>?

)
