/*
 * Carries a badge's numeric Id, its Name and its Count, all three required in JSON.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeResult(
    @Json(name = "Id")
    val id: Int,

    @Json(name = "Name")
    val name: String,

    @Json(name = "Count")
    val count: Int
)
