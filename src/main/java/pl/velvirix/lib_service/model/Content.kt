/*
 * A content item with required Body and Name strings and an optional Id, mapped to those JSON
 * keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Content(
        @Json(name = "Body") val body: String,
        @Json(name = "Id") val id: String?,
        @Json(name = "Name") val name: String
)
