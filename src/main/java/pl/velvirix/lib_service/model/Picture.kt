/*
 * Pairs a required URL template with an optional set of picture file names for JSON mapping.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Picture(
    @Json(name = "UrlTemplate")
    val urlTemplate: String,
    @Json(name = "FileName")
    val fileName: PictureFileName?
)
