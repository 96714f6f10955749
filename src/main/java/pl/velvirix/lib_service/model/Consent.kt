/*
 * Holds one consent entry read from capitalized JSON keys, where Code, Text and Required are
 * non-null and the other two are optional.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Consent(
    @Json(name = "Code") val code: String,
    @Json(name = "Text") val text: String,
    @Json(name = "ExtendedText") val extendedText: String?,
    @Json(name = "Required") val required: Boolean,
    @Json(name = "ContextCode") val contextCode: String?
)
