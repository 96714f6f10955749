/*
 * Renders one question card: the question with its vote and expand callbacks, then either its
 * listed answers or a no-answers placeholder, then an optional outlined action button. Every user
 * event goes straight to a caller lambda and nothing is held as state here, so the card is drawn
 * only from the QuestionWithAnswersItem it receives. The button's visibility, label and icon
 * depend on answerCount and forHotShot, not on how many entries the answers list holds. A private
 * preview calls the composable with fixed sample data.
 */
package pl.velvirix.feature.product.questions.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.time.Instant
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.common.composables.Answer
import pl.velvirix.feature.product.common.composables.AnswerItem
import pl.velvirix.feature.product.common.composables.Question
import pl.velvirix.feature.product.common.composables.QuestionItem
import pl.velvirix.feature.product.common.composables.VotesItem
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

@Composable
internal fun QuestionWithAnswers(
    item: QuestionWithAnswersItem,
    onActionClick: (QuestionWithAnswersItem) -> Unit,
    onQuestionExpandClick: (QuestionItem) -> Unit,
    onAnswerExpandClick: (AnswerItem) -> Unit,
    onQuestionVoteUpClick: (QuestionItem) -> Unit,
    onQuestionVoteDownClick: (QuestionItem) -> Unit,
    onAnswerVoteUpClick: (AnswerItem) -> Unit,
    onAnswerVoteDownClick: (AnswerItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // Reads the separate answerCount rather than answers.size, so a list showing one answer can
    // still report more: a count of 1 gives false and 2 gives true.
    val hasMoreAnswers = item.answerCount > 1

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Question(
            item = item.question,
            onExpandClick = onQuestionExpandClick,
            onVoteUpClick = onQuestionVoteUpClick,
            onVoteDownClick = onQuestionVoteDownClick
        )
        spacer(16.dp)
        // An empty answers list swaps the answer column for a single placeholder row, so the card
        // never ends with a bare gap under the question.
        if (item.answers.isNotEmpty()) {
            item.answers.forEachIndexed { index, answerItem ->
                Answer(
                    item = answerItem,
                    onExpandClick = onAnswerExpandClick,
                    onVoteUpClick = onAnswerVoteUpClick,
                    onVoteDownClick = onAnswerVoteDownClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                )
                // Puts space only between answers, never after the last one: with three answers,
                // spacers follow indices 0 and 1 only.
                if (index < item.answers.lastIndex) {
                    spacer(12.dp)
                }
            }
        } else {
            // The Max intrinsic height makes the row as tall as its text, which lets the vertical
            // divider stretch to the message's full height instead of collapsing.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                XDDivider(orientation = XDDivider.Orientation.Vertical)
                Text(
                    text = stringResource(R.string.product_questions_and_answers_no_answers_message),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    style = XDThemeValues.typography.body.copy(
                        color = XDThemeValues.color.textSecondary
                    )
                )
            }
        }

        // The button is hidden only when answerCount is 1 or less and forHotShot is true; with
        // forHotShot false it always shows, falling back to the plain answer action.
        val showButton = hasMoreAnswers || !item.forHotShot

        if (showButton) {
            spacer(16.dp)
            Box(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
            ) {
                XDButton(
                    text = if (hasMoreAnswers) {
                        // The string is formatted with the full answerCount, not the number of
                        // answers drawn above it.
                        stringResource(R.string.product_questions_and_answers_more_answers_action, item.answerCount)
                    } else {
                        stringResource(R.string.product_questions_and_answers_answer_action)
                    },
                    onClick = { onActionClick(item) },
                    variant = XDButton.Variant.Outline,
                    size = XDButton.Size.M,
                    iconPosition = if (hasMoreAnswers) {
                        XDButton.IconPosition.Right
                    } else {
                        XDButton.IconPosition.None
                    },
                    icon = XDResources.Icon.ArrowRight24
                )
            }
        }
    }
}

// region Previews

@MethodMarker
@Composable
private fun QuestionWithAnswersPreview(answers: List<AnswerItem>) {
    // With answerCount 2137, hasMoreAnswers is true whatever list is passed, so this preview
    // always shows the more-answers button with the arrow.
    QuestionWithAnswers(
        item = QuestionWithAnswersItem(
            question = QuestionItem(
                productId = "0",
                authorName = "Janusz",
                publicationDate = Instant.EPOCH,
                publicationDateText = "Trzy dni temu".toDeferrableString(),
                specifications = "Dotyczy ogl\u0105danego wariantu: Procesor: Intel Core i7-13700F \u00b7 Karta graficzna: NVIDIA GeForce RTX 4060Ti \u00b7 Pami\u0119\u0107 RAM: 16 GB ".toDeferrableString(),
                showSpecifications = true,
                question = "Czy Szamszungi warto bra\u0107?",
                votes = VotesItem(21, 37, null)
            ),
            answers = answers,
            answerCount = 2137,
            forHotShot = false
        ),
        onActionClick = {},
        onQuestionExpandClick = {},
        onAnswerExpandClick = {},
        onQuestionVoteUpClick = {},
        onQuestionVoteDownClick = {},
        onAnswerVoteUpClick = {},
        onAnswerVoteDownClick = {}
    )
}

// endregion
