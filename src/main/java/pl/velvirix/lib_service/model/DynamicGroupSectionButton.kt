/*
 * JSON model of a section button that carries only an optional Name.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicGroupSectionButton(
        @Json(name = "Name") val name: String?
)
