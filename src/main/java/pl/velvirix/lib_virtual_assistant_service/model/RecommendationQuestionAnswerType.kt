/*
 * Answer kinds of a question, matched in JSON by their constant names.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class RecommendationQuestionAnswerType {
    SingleChoice,
    MultipleChoice,
    PriceRange,
    Unknown
}
