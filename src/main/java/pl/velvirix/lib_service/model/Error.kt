/*
 * Holds one error entry mapped from the JSON keys Code and Message and an optional Context.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "Code") val code: String,
    @Json(name = "Message") val message: String,
    @Json(name = "Context") val context: String?
)
