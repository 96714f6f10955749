/*
 * One question of a recommendation session as read from JSON, with optional text, answer date,
 * answer lists and price ranges.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class RecommendationSessionDtoQuestion(
    val id: String,
    val text: String?,
    val questionDate: Instant,
    val answerDate: Instant?,
    val answerType: RecommendationQuestionAnswerType,
    val answerViewType: RecommendationQuestionAnswerViewType,
    val availableAnswers: List<RecommendationSessionQuestionAnswerDto>?,
    val answerIds: List<String>?,
    val suggestedPriceRange: RecommendationProductsPriceRangeDto?,
    val priceRangeAnswer: RecommendationProductsPriceRangeDto?
) {
    /**
     * Copies only the descriptive fields: availableAnswers becomes answers and suggestedPriceRange
     * becomes priceRange, while both dates, answerIds and priceRangeAnswer are left out.
     */
    fun toSessionQuestionDto(): RecommendationSessionQuestionDto {
        return RecommendationSessionQuestionDto(
            id = id,
            text = text,
            answerType = answerType,
            answerViewType = answerViewType,
            answers = availableAnswers,
            priceRange = suggestedPriceRange
        )
    }
}
