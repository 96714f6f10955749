/*
 * Supplies Compose preview tooling with pairs of answer view type and answer type, so each pair
 * renders as its own preview.
 */
package pl.velvirix.feature.virtual_assistant.composables

import pl.velvirix.lib_virtual_assistant_service.model.RecommendationQuestionAnswerType
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationQuestionAnswerViewType

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class AnswerTypePreviewProvider : PreviewParameterProvider<EvdaLiaPreviewData> {
    /**
     * Four pairs: RadioButton with SingleChoice, Checkbox and ProducerCheckbox both with
     * MultipleChoice, and Input with PriceRange; add a pair here to preview another combination.
     */
    override val values = sequenceOf(
        EvdaLiaPreviewData(RecommendationQuestionAnswerViewType.RadioButton, RecommendationQuestionAnswerType.SingleChoice),
        EvdaLiaPreviewData(RecommendationQuestionAnswerViewType.Checkbox, RecommendationQuestionAnswerType.MultipleChoice),
        EvdaLiaPreviewData(RecommendationQuestionAnswerViewType.ProducerCheckbox, RecommendationQuestionAnswerType.MultipleChoice),
        EvdaLiaPreviewData(RecommendationQuestionAnswerViewType.Input, RecommendationQuestionAnswerType.PriceRange),
    )
}
