/*
 * Holds one dynamic group entry as read from JSON: only Name may be null, while Color, Action and
 * Section are required.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawDynamicGroupItem(
    @Json(name = "Name") val name: String?,
    @Json(name = "Color") val color: String,
    @Json(name = "Action") val action: DynamicGroupAction,
    @Json(name = "Section") val section: DynamicGroupSection
)
