/*
 * Carries one nullable URL template, bound to the JSON key UrlTemplate.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicGroupSectionImage(
    @Json(name = "UrlTemplate") val urlTemplate: String?
)
