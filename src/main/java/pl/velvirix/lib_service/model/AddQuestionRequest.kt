/*
 * Carries a question's body with its author name and email; unlike AddAnswerRequest, all three are
 * required.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddQuestionRequest(
    @Json(name = "Body")
    val body: String,
    @Json(name = "AuthorName")
    val authorName: String,
    @Json(name = "AuthorEmail")
    val authorEmail: String,
)
