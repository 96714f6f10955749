/*
 * Feeds Compose previews a sequence of EvdaLiaState values, so a single preview parameter renders
 * the idle, question and recommendation states of the assistant.
 */
package pl.velvirix.feature.virtual_assistant.composables

import pl.velvirix.lib_virtual_assistant_service.model.RecommendationQuestionAnswerType
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationQuestionAnswerViewType
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationSessionQuestionDto

import app.evdalia.state.EvdaLiaState

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class QuestionPreviewProvider : PreviewParameterProvider<EvdaLiaState> {
    /**
     * Order: Idle; a Question whose selectedAnswerIds holds "1" while its answers list is empty,
     * so no listed answer matches the selection; a Question that omits selectedAnswerIds and so
     * takes the constructor's default; and Recommendations built from four empty lists. Both
     * Questions use empty text and the SingleChoice RadioButton pairing.
     */
    override val values = sequenceOf(
        EvdaLiaState.Idle,
        EvdaLiaState.Question(
            question = RecommendationSessionQuestionDto(
                id = "0",
                text = "",
                answerType = RecommendationQuestionAnswerType.SingleChoice,
                answerViewType = RecommendationQuestionAnswerViewType.RadioButton,
                answers = emptyList(),
                priceRange = null,
            ),
            selectedAnswerIds = setOf("1"),
        ),
        EvdaLiaState.Question(
            question = RecommendationSessionQuestionDto(
                id = "0",
                text = "",
                answerType = RecommendationQuestionAnswerType.SingleChoice,
                answerViewType = RecommendationQuestionAnswerViewType.RadioButton,
                answers = emptyList(),
                priceRange = null,
            ),
        ),
        EvdaLiaState.Recommendations(
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
        ),
    )
}
