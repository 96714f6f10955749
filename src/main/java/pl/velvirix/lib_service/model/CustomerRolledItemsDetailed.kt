/*
 * Holds a content title, a subtitle and the active rolled items, read from the keys ContentTitle,
 * ContentSubtitle and ActiveRolledItems.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerRolledItemsDetailed(
    @Json(name = "ContentTitle") val contentTitle: String,
    @Json(name = "ContentSubtitle") val contentSubtitle: String,
    @Json(name = "ActiveRolledItems") val activeRolledItems: List<ActiveBoxRolledItemDetailed>
)
