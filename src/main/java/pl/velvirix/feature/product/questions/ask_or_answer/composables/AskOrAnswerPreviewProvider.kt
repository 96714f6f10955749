/*
 * Supplies four preview inputs covering both view types, each logged out and logged in, so
 * previews show every regulations caption variant.
 */
package pl.velvirix.feature.product.questions.ask_or_answer.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import pl.velvirix.lib_ui_common.product.model.ProductQuestionData
import pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType
import java.time.Instant

internal class AskOrAnswerPreviewProvider : PreviewParameterProvider<PreviewData> {
    /**
     * Both Answer entries share identical question data with Instant.EPOCH, so preview output
     * stays fixed.
     */
    override val values: Sequence<PreviewData> = sequenceOf(
        PreviewData(AskOrAnswerViewType.Answer(ProductQuestionData(123, "Janusz", Instant.EPOCH, "Czy Szamszungi warto brać?")), false),
        PreviewData(AskOrAnswerViewType.Answer(ProductQuestionData(123, "Janusz", Instant.EPOCH, "Czy Szamszungi warto brać?")), true),
        PreviewData(AskOrAnswerViewType.Question, false),
        PreviewData(AskOrAnswerViewType.Question, true),
    )
}
