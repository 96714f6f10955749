/*
 * Renders a FAQ section: a bold heading, one accordion per question, then a row with an icon and a
 * block of "more info" text that is clickable as a whole. The composable holds no state. Each
 * accordion's expansion is read from FaqQuestion.isExpanded, and a title tap is only reported
 * through onTitleClick, so the caller must update the list for an accordion to open or close.
 * Question titles and descriptions are deferred strings resolved against the current Android
 * context during composition, and descriptions are shown as HTML.
 */
package pl.velvirix.feature.product.renting.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.renting.RentingUIState.FaqQuestion
import pl.velvirix.lib_composables.drawAccordionBorder
import pl.velvirix.lib_ui_common.HtmlText
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDAccordion
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.xdClickable
import app.text.SPACE

/**
 * The modifier applies only to the outer column; the accordions and the bottom row set their own
 * fillMaxWidth.
 */
@Composable
internal fun Faq(
    questions: List<FaqQuestion>,
    onTitleClick: (FaqQuestion) -> Unit,
    onMoreInfoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context is read once here so that titles and the HTML description inside each
    // accordion's content lambda can be resolved with it.
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.renting_faq_title),
            style = XDThemeValues.typography.heading.copy(
                color = XDThemeValues.colors.textPrimary,
                fontWeight = FontWeight.Bold,
            ),
        )
        VerticalSpacer(12.dp)
        // isFirst and isLast give only the first item a top border and padding and only the last a
        // bottom one, so the list reads as one bordered block. With three questions, index 0 gets
        // the top, index 2 gets the bottom and index 1 gets neither. A single question gets both,
        // and an empty list leaves just the two spacers.
        questions.forEachIndexed { index, question ->
            val isFirst = index == 0
            val isLast = index == questions.lastIndex
            val title = question.title.resolve(context)
            val description = question.description
            // The question object itself is passed back on click, so the caller can identify it
            // without an index.
            XDAccordion(
                title = title,
                expanded = question.isExpanded,
                modifier = Modifier
                    .fillMaxWidth()
                    .drawAccordionBorder(
                        borderTop = isFirst,
                        borderBottom = isLast,
                    ),
                content = {
                    HtmlText(
                        html = description.resolve(context),
                        onTouchEvent = { _, _ -> },
                        configure = {
                            val textView = this
                            textView.setTextColorRes(XDResources.Color.Neutral700)
                            textView.applyTypography(XDResources.Typography.FontSizeS)
                        },
                        onLinkClick = {},
                    )
                },
                onClick = { onTitleClick(question) },
                topPadding = isFirst,
                bottomPadding = isLast,
            )
        }
        VerticalSpacer(12.dp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            XDIcon(
                icon = XDResources.Icon.FaqBubble24,
                tint = XDThemeValues.colors.icon,
            )
            // weight(1f) gives this column the width left after the icon and the 8dp gap, so long
            // text wraps instead of pushing the row wider.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.renting_faq_more_info_title),
                    style = XDThemeValues.typography.heading.copy(
                        color = XDThemeValues.colors.textPrimary,
                        fontWeight = FontWeight.Bold,
                    ),
                )
                // The string is the body text, a space, then the link text in link colour. Only
                // the colour sets the link apart, because the click handler sits on the whole Text
                // below, so a tap anywhere on it calls onMoreInfoClick.
                val moreInfoText = buildAnnotatedString {
                    append(stringResource(R.string.renting_faq_more_info_text))
                    append(String.SPACE)
                    withStyle(SpanStyle(color = XDThemeValues.colors.link)) {
                        append(stringResource(R.string.renting_faq_more_info_link))
                    }
                }
                Text(
                    text = moreInfoText,
                    modifier = Modifier.xdClickable(onClick = { onMoreInfoClick() }),
                    style = XDThemeValues.typography.bodyStyle.copy(
                        color = XDThemeValues.colors.textSecondary,
                    ),
                )
            }
        }
    }
}

/**
 * The preview uses three questions, with only the second expanded and given a two-line
 * description. The callbacks do nothing, so taps do not toggle anything here.
 */
@Composable
@MethodMarker
private fun FaqPreview() {
    Faq(
        questions = listOf(
            FaqQuestion(
                title = "Faq question 1".toDeferrableString(),
                description = "".toDeferrableString(),
                isExpanded = false,
            ),
            FaqQuestion(
                title = "Faq question 2".toDeferrableString(),
                description = "Description for\nquestion 2.".toDeferrableString(),
                isExpanded = true,
            ),
            FaqQuestion(
                title = "Faq question 3".toDeferrableString(),
                description = "".toDeferrableString(),
                isExpanded = false,
            ),
        ),
        onTitleClick = {},
        onMoreInfoClick = {},
    )
}
