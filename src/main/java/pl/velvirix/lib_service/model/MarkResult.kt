/*
 * Holds a required Id, Name and integer MarkCount read from JSON.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkResult(
    @Json(name = "Id") val id: String,
    @Json(name = "Name") val name: String,
    @Json(name = "MarkCount") val markCount: Int
)
