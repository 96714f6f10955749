/*
 * Holds the question text and two Answer lists, read from the keys Question, CorrectAnswers and
 * ClientAnswers.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionSummary(
    @Json(name = "Question") val questionContent: String,
    @Json(name = "CorrectAnswers") val correctAnswers: List<Answer>,
    @Json(name = "ClientAnswers") val userAnswers: List<Answer>
)
