/*
 * One error entry, read from the JSON keys Code, Message and an optional Context.
 */
package pl.velvirix.lib_service.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Context falls back to null when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class ApiError(
    @Json(name = "Code")
    val code: String,

    @Json(name = "Message")
    val message: String,

    @Json(name = "Context")
    val context: String? = null,
)
