/*
 * Holds an answer's numeric Id and text Content under capitalised JSON keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Answer(
    @Json(name = "Id")
    val id: Int,
    @Json(name = "Content")
    val content: String
)
