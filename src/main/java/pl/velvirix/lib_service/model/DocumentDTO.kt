/*
 * Holds a document's link, name and type, each a required string under a capitalized JSON key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter =  true)
data class DocumentDTO(
    @Json(name = "Link")
    val link: String,

    @Json(name = "Name")
    val name: String,

    @Json(name = "Type")
    val type: String
)
