/*
 * Holds optional photo links; each defaults to null, so an empty JSON object yields an all-null
 * Photo.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Photo(
    @Json(name = "Url") val url: String? = null,
    @Json(name = "ThumbnailUrl") val thumbnailUrl: String? = null,
    @Json(name = "UrlTemplate") val urlTemplate: String? = null
) : Serializable
