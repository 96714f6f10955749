/*
 * Holds four required Int counters: all questions, those with and without answers, and the total
 * for the current variant, each mapped to a PascalCase JSON key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionsStatistics(
    @Json(name = "TotalQuestions")
    val totalQuestions: Int,
    @Json(name = "QuestionsWithAnswers")
    val questionsWithAnswers: Int,
    @Json(name = "QuestionsWithoutAnswers")
    val questionsWithoutAnswers: Int,
    @Json(name = "TotalQuestionsForCurrentVariant")
    val totalQuestionsForCurrentVariant: Int
)
