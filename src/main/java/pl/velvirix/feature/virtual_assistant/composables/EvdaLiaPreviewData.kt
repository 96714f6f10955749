/*
 * Pairs an answer view type with an answer type as one preview parameter.
 */
package pl.velvirix.feature.virtual_assistant.composables

import pl.velvirix.lib_virtual_assistant_service.model.RecommendationQuestionAnswerType
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationQuestionAnswerViewType

/**
 * As a data class, equality compares both fields.
 */
internal data class EvdaLiaPreviewData(
    val answerViewType: RecommendationQuestionAnswerViewType,
    val answerType: RecommendationQuestionAnswerType,
)
