/*
 * Moshi-generated model of one search match that maps JSON names to Kotlin properties; coordinates
 * and the bounding box stay as strings.
 */
package pl.velvirix.lib_locationiq_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchLocation(
    @Json(name = "lat") val latitude: String,
    @Json(name = "lon") val longitude: String,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "importance") val importance: Float,
    @Json(name = "boundingbox") val boundingBox: List<String>,
)
