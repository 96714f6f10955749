/*
 * Carries a question's integer Id, its text under QuestionContent and its Answers list, none of
 * them nullable.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Question(
    @Json(name = "Id") val id: Int,
    @Json(name = "QuestionContent") val content: String,
    @Json(name = "Answers") val answers: List<Answer>
)
