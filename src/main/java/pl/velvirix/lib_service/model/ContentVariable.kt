/*
 * Holds one named, typed content variable from JSON; its text value and photo may each be absent.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentVariable(
    @Json(name = "Name") val name: String,
    @Json(name = "Type") val type: String,
    @Json(name = "Value") val value: String?,
    @Json(name = "Photo") val photo: Photo?
)
