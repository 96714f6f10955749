/*
 * Draws a bottom action block: a divider, a full-width brand button, and a centred caption about
 * regulations whose tail is link-coloured. Both the button label and the caption strings are
 * chosen from the same viewType. For the Question type, the caption also depends on isLoggedIn.
 * The composable keeps no state of its own and only forwards the two click lambdas to the caller.
 * A private preview renders each case from AskOrAnswerPreviewProvider.
 */
package pl.velvirix.feature.product.questions.ask_or_answer.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.text.space
import pl.velvirix.feature.product.R
import pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType
import pl.velvirix.ui.Spacer
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.xdClickable

/**
 * Runs once for each PreviewData the provider yields, with isEnabled fixed to false, so every
 * preview shows the disabled button.
 */
@MethodMarkerSecondary
@Composable
private fun ActionButtonPreview(
    @PreviewParameter(AskOrAnswerPreviewProvider::class) data: PreviewData
) {
    ActionButton(
        viewType = data.viewType,
        isLoggedIn = data.isLoggedIn,
        isEnabled = false,
        onActionClick = {},
        onRegulationsClick = {},
    )
}

/**
 * isEnabled only affects the button; the regulations caption stays clickable either way.
 */
@Composable
internal fun ActionButton(
    viewType: AskOrAnswerViewType,
    isLoggedIn: Boolean,
    isEnabled: Boolean,
    onActionClick: () -> Unit,
    onRegulationsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.background(XDThemeValues.colors.surface),
    ) {
        XDDivider()
        Spacer(16.dp)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
        ) {
            // Answer is matched with is because it carries question data, while Question is
            // compared as a single value; since this when is an expression with no else, adding a
            // view type breaks compilation here until it is handled.
            val buttonText = stringResource(
                when (viewType) {
                    is AskOrAnswerViewType.Answer -> R.string.product_questions_add_answer
                    AskOrAnswerViewType.Question -> R.string.product_questions_ask_question
                }
            )
            XDButton(
                text = buttonText,
                onClick = { onActionClick() },
                modifier = Modifier.fillMaxWidth(),
                palette = XDThemeValues.colorPalette.brand,
                size = XDButton.Size.L,
                isDisabled = !isEnabled,
            )
        }

        Spacer(12.dp)

        // Regulations notice: plain text followed by a highlighted link part
        val regulationsText = buildAnnotatedString {
            // Answer always gets one text and link pair whatever the login state; for Question
            // with isLoggedIn false the pair is product_questions_question_regulations and
            // product_questions_question_regulations_link.
            val (textRes, linkRes) = when (viewType) {
                is AskOrAnswerViewType.Answer ->
                    R.string.product_questions_answer_regulations to R.string.product_questions_answer_regulations_link

                AskOrAnswerViewType.Question -> if (isLoggedIn) {
                    R.string.product_questions_question_regulations_logged_in to
                        R.string.product_questions_question_regulations_logged_in_link
                } else {
                    R.string.product_questions_question_regulations to R.string.product_questions_question_regulations_link
                }
            }
            append(stringResource(textRes))
            // Keeps the plain sentence and the link part from running together in the built
            // string.
            append(String.space())
            withStyle(SpanStyle(color = XDThemeValues.colors.link)) {
                append(stringResource(linkRes))
            }
        }

        // The click handler covers the whole caption, not just the link-coloured span, and it sits
        // after padding, so the horizontal padding is not part of the touch area.
        Text(
            text = regulationsText,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .xdClickable(onClick = { onRegulationsClick() }),
            color = XDThemeValues.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = XDThemeValues.typography.caption,
        )

        Spacer(16.dp)
    }
}
