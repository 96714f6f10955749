/*
 * Renders a product's questions-and-answers section: a title row, then either a prompt to ask when
 * there are no questions, one question card, or a horizontally paged row of cards, and finally a
 * button leading to all questions. QuestionsAndAnswers picks the layout from the size of
 * item.questions and passes its callbacks down to QuestionWithAnswers, which draws each card. The
 * item's forHotShot flag runs through both functions and turns off asking in the header and, on
 * cards with no answers, the tap target and the button. The two preview functions render sample
 * data with no-op callbacks.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer
import java.time.Instant

/**
 * Draws one question card whose whole surface and bottom button are both tappable only when
 * clickable holds; both taps hand the same QuestionData back to the caller.
 */
@Composable
private fun QuestionWithAnswers(
    questionData: QuestionsAndAnswersItem.QuestionData,
    forHotShot: Boolean,
    onQuestionClick: (QuestionsAndAnswersItem.QuestionData) -> Unit,
    onAnswerClick: (QuestionsAndAnswersItem.QuestionData) -> Unit,
    modifier: Modifier = Modifier
) {
    // The same shape is used for the background and the clip, so the ripple added below stays
    // inside the rounded corners.
    val shape = RoundedCornerShape(XDThemeValues.radius.medium)
    val hasAnswers = questionData.answerCount > 0
    // Example: with forHotShot true and answerCount 0 the card gets no click handler and no
    // button; any answers, or forHotShot false, make it clickable.
    val clickable = hasAnswers || !forHotShot

    Column(
        modifier = modifier
            .background(XDThemeValues.color.background, shape)
            .clip(shape)
            .then(
                if (clickable) {
                    // Clicking the card body reports the question, while the button below reports
                    // through the separate onAnswerClick.
                    Modifier.clickableWithRipple(onClick = { onQuestionClick(questionData) })
                } else Modifier
            )
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // The nested question is given no-op lambdas and the positional values 2 and 2, so the
        // card reacts to taps only through its own click handler.
        Question(
            questionData.question,
            {},
            {},
            {},
            Modifier.padding(horizontal = 4.dp),
            2,
            2
        )

        // This check matches the one on the card's click modifier, so the button shows exactly
        // when the card is tappable.
        if (clickable) {
            // Without answers the button invites to answer, otherwise it shows the answer count
            val buttonText = if (!hasAnswers) {
                stringResource(R.string.answer_question)
            } else {
                // The answer count is passed as the format argument, for example 21 for the
                // preview data.
                stringResource(R.string.answers_count, questionData.answerCount)
            }
            XDButton(
                text = buttonText,
                onClick = { onAnswerClick(questionData) },
                variant = XDButton.Variant.Invisible,
                palette = XDThemeValues.colorPalette.black,
                size = XDButton.Size.S,
                iconPosition = if (!hasAnswers) XDButton.IconPosition.None else XDButton.IconPosition.Right,
                icon = XDResources.Icon.ArrowRight20,
            )
        }
    }
}

/**
 * Sample card with answers and forHotShot false, so both the click handler and the answer count
 * button render.
 */
@MethodMarkerSecondary
@Composable
private fun QuestionWithAnswersPreview() {
    QuestionWithAnswers(
        questionData = QuestionsAndAnswersItem.QuestionData(
            question = QuestionItem(
                productId = "0",
                authorName = "Janusz",
                publicationDate = Instant.EPOCH,
                publicationDateText = "Trzy dni temu".toDeferrableString(),
                specifications = "Dotyczy oglądanego wariantu: Procesor: Intel Core i7-13700F · Karta graficzna: NVIDIA GeForce RTX 4060Ti · Pamięć RAM: 16 GB ".toDeferrableString(),
                showSpecifications = true,
                question = "Czy Szamszungi warto brać?",
                votes = VotesItem(
                    votesUp = 21,
                    votesDown = 37,
                    selectedVote = null
                ),
            ),
            answerCount = 21
        ),
        forHotShot = false,
        onQuestionClick = {},
        onAnswerClick = {}
    )
}

/**
 * Lays out the section; every tap is forwarded unchanged to the caller's callbacks and no state is
 * kept here apart from the pager state.
 */
@Composable
fun QuestionsAndAnswers(
    item: QuestionsAndAnswersItem,
    onAskQuestionClick: () -> Unit,
    onQuestionClick: (QuestionsAndAnswersItem.QuestionData) -> Unit,
    onAnswerQuestionClick: (QuestionsAndAnswersItem.QuestionData) -> Unit,
    onSeeAllQuestionsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.questions_and_answers_title),
                modifier = Modifier.weight(1f),
                style = XDThemeValues.typography.title.copy(
                    color = XDThemeValues.color.textPrimary,
                    fontWeight = FontWeight.Bold,
                ),
            )
            // In the empty case the ask action moves from the header into MoreInfo, so it is not
            // shown twice.
            if (!item.forHotShot && item.questions.isNotEmpty()) {
                XDButton(
                    text = stringResource(R.string.ask_question),
                    onClick = onAskQuestionClick,
                    variant = XDButton.Variant.Invisible,
                    size = XDButton.Size.S,
                )
            }
        }

        spacer(8.dp)

        // Zero questions show MoreInfo, one question shows a single padded card, and two or more
        // use the pager.
        if (item.questions.isEmpty()) {
            MoreInfo(
                onAskQuestionClick = onAskQuestionClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
        } else if (item.questions.size == 1) {
            QuestionWithAnswers(
                questionData = item.questions.single(),
                forHotShot = item.forHotShot,
                onQuestionClick = onQuestionClick,
                onAnswerClick = onAnswerQuestionClick,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        } else {
            val questions = item.questions
            val pageCount = questions.size
            // The page count lambda returns the list size captured in this composition.
            val pagerState: PagerState =
                rememberPagerState(pageCount = { pageCount })
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                pageSpacing = 8.dp,
                pageSize = object : PageSize {
                    // Leaves a part of the next page visible, at most 400dp wide
                    override fun Density.calculateMainAxisPageSize(
                        availableSpace: Int,
                        pageSpacing: Int,
                    ): Int {
                        // Example at density 2: availableSpace 800px, pageSpacing 16px and 12dp as
                        // 24px give 760px; with 1200px the result 1160px is capped at 400dp, which
                        // is 800px.
                        return if (pageCount > 1) {
                            (availableSpace - pageSpacing - (12.dp).roundToPx()).coerceAtMost((400.dp).roundToPx())
                        } else {
                            availableSpace
                        }
                    }
                },
                key = null,
            ) { page ->
                QuestionWithAnswers(
                    questionData = questions[page],
                    forHotShot = item.forHotShot,
                    onQuestionClick = { questionData -> onQuestionClick(questionData) },
                    onAnswerClick = { questionData -> onAnswerQuestionClick(questionData) }
                )
            }
        }

        // The see-all button appears whenever at least one question exists, whichever of the two
        // card layouts was used.
        if (item.questions.isNotEmpty()) {
            spacer(12.dp)
            Box(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center,
            ) {
                XDButton(
                    text = stringResource(R.string.see_all_questions, item.questionAndAnswersCount),
                    onClick = onSeeAllQuestionsClick,
                    modifier = Modifier.fillMaxWidth(),
                    variant = XDButton.Variant.Secondary,
                    palette = XDThemeValues.colorPalette.black,
                )
            }
        }
    }
}

/**
 * Renders the whole section for a supplied item with every callback set to a no-op.
 */
@MethodMarker
@Composable
private fun QuestionsAndAnswersPreview(
    item: QuestionsAndAnswersItem
) {
    QuestionsAndAnswers(
        item = item,
        onAskQuestionClick = {},
        onQuestionClick = {},
        onAnswerQuestionClick = {},
        onSeeAllQuestionsClick = {}
    )
}
