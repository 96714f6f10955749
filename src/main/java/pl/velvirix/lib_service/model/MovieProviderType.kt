/*
 * Lists video providers that Moshi maps to and from capitalized JSON names.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MovieProviderType {
    @Json(name = "Unknown") UNKNOWN,
    @Json(name = "Youtube") YOUTUBE,
    @Json(name = "Vimeo") VIMEO,
}
