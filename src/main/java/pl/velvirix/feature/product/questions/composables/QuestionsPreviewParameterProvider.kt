/*
 * Feeds Compose previews two answer lists, one empty and one holding a single sample answer, so
 * both cases get rendered.
 */
package pl.velvirix.feature.product.questions.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import pl.velvirix.feature.product.common.composables.AnswerItem
import pl.velvirix.feature.product.common.composables.VotesItem
import pl.velvirix.lib_ui_common.toDeferrableString

internal class QuestionsPreviewParameterProvider : PreviewParameterProvider<List<AnswerItem>> {
    /**
     * Built once per instance as a fixed two-element list wrapped in a sequence; the preview
     * tooling renders one preview per element.
     */
    override val values: Sequence<List<AnswerItem>> =
        listOf(
            emptyList(),
            listOf(
                AnswerItem(
                    isAdmin = true,
                    authorName = "Grażyna",
                    publicationDate = "Dwa dni temu".toDeferrableString(),
                    votes = VotesItem(votesUp = 6, votesDown = 9, selectedVote = null),
                    productId = "0",
                    answer = "Nie, Xiaomi lepszy."
                )
            )
        ).asSequence()
}
