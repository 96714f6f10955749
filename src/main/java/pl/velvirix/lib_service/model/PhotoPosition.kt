/*
 * Holds one photo's URL and thumbnail URL, both nullable, plus its integer position. It is
 * Serializable and mapped from capitalized JSON keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PhotoPosition(
    @Json(name = "Url")
    val url: String?,
    @Json(name = "ThumbnailUrl")
    val thumbnailUrl: String?,
    @Json(name = "Position")
    val position: Int
): Serializable
