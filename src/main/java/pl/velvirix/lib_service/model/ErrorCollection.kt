/*
 * Pairs an optional list of error entries with an optional overall message, both read from JSON.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ErrorCollection(
    @Json(name = "Errors") val errors: List<Error>?,
    @Json(name = "Message") val message: String?
)
