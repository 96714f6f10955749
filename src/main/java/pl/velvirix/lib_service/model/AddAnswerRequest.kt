/*
 * Carries an answer's body, which is required, plus an optional author name and email under
 * PascalCase JSON keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddAnswerRequest(
    @Json(name = "Body")
    val body: String,
    @Json(name = "AuthorName")
    val authorName: String?,
    @Json(name = "AuthorEmail")
    val authorEmail: String?,
)
