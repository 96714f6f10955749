/*
 * Response holding the next question and/or recommended products; both fields may be null.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerRecommendationQuestionResponse(
    val question: RecommendationSessionQuestionDto?,

    val recommendedProducts: List<RecommendedProductDto>?
)
