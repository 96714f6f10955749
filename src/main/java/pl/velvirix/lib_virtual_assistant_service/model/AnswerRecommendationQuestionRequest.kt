/*
 * Request body answering one recommendation-session question; only the two ids are non-null, and
 * the other fields may be null.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerRecommendationQuestionRequest(
    val recommendationSessionId: String,

    val questionId: String,

    val answerIds: List<String?>?,

    val priceRange: RecommendationProductsPriceRangeDto?,

    val adviserOutput : Boolean?
)
