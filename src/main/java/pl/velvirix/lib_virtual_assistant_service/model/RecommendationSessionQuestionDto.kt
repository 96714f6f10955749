/*
 * A question with a required id, answer type and view type, optional text, an optional list of
 * answers and an optional price range.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationSessionQuestionDto(
    val id: String,
    val text: String?,
    val answerType: RecommendationQuestionAnswerType,
    val answerViewType: RecommendationQuestionAnswerViewType,
    val answers: List<RecommendationSessionQuestionAnswerDto>?,

    val priceRange: RecommendationProductsPriceRangeDto?
)
