/*
 * Carries one nullable link URL, read from the JSON key LinkUrl.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UrlParams(
        @Json(name = "LinkUrl") val linkUrl: String?
)
