/*
 * Wraps a single optional UrlTemplate string read from JSON.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainPhoto(
    @Json(name = "UrlTemplate") val urlTemplate: String?
)
