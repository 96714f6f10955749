/*
 * Holds one id and value pair read from the JSON keys "Id" and "Value", both non-null strings.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GlobalParameter(
    @Json(name = "Id")
    val id: String,
    @Json(name = "Value")
    val value: String,
)
