/*
 * Describes one requirement attached to a box: an id, a description, action text and two flags.
 * Parsing needs all five, under the capitalized keys set by @Json.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoxRequirement(
    @Json(name = "BoxRequirementId")
    val boxRequirementId: String,
    @Json(name = "Description")
    val description: String,
    @Json(name = "ActionText")
    val actionText: String,
    @Json(name = "IsMatched")
    val isMatched: Boolean,
    @Json(name = "IsRequested")
    val isRequested: Boolean
)
