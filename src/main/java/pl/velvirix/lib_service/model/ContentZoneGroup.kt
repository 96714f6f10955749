/*
 * Holds an optional group id, name and category, nesting a ContentZoneCategory under the JSON key
 * GroupCategory.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ContentZoneGroup(
    @Json(name = "GroupId") val groupId: Int?,
    @Json(name = "GroupName") val groupName: String?,
    @Json(name = "GroupCategory") val category: ContentZoneCategory?
) : Serializable
