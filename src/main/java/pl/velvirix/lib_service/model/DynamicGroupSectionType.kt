/*
 * Lists three section kinds, each mapped to JSON by its @Json name rather than its constant name.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DynamicGroupSectionType {
    @Json(name = "Image") IMAGE,
    @Json(name = "Subcategories") SUBCATEGORIES,

    @Json(name = "Button") BUTTON
}
