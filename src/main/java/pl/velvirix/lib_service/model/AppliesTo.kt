/*
 * Holds the optional list of strings read from the "AnyFrom" key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliesTo(
    @Json(name = "AnyFrom")
    val anyFrom: List<String>?
)
