/*
 * Renders one product question: author, relative date, optional specifications, the question text
 * with a show more/less toggle, and optional votes. The composable holds no expansion state of its
 * own. It reads isExpanded and isExpandable from the QuestionItem and reports taps through
 * callbacks, so the caller must supply an updated item for the view to change. The question text's
 * layout result feeds back into whether the toggle is shown.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.ThemePreviews
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton
import java.time.Instant

@Composable
fun Question(
    item: QuestionItem,
    onExpandClick: (QuestionItem) -> Unit,
    onVoteUpClick: (QuestionItem) -> Unit,
    onVoteDownClick: (QuestionItem) -> Unit,
    modifier: Modifier = Modifier,
    minLines: Int = 1,
    maxLines: Int = 3
) {
    // The context resolves the item's deferred strings (date, specifications) at composition time.
    val context = LocalContext.current
    val isExpanded = item.isExpanded
    val isExpandable = item.isExpandable
    // Stays null until the question text is first laid out, so booleanOrFalse counts that frame as
    // not overflowing. Each layout writes a new value here, which recomposes and re-evaluates the
    // toggle. It is remembered without a key, so it outlives a change of item.
    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // The toggle is shown while expanded, or when the collapsed text does not fit
    val showShowLessButton = isExpandable && (isExpanded || textLayoutResult.value?.hasVisualOverflow.booleanOrFalse())

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            item.authorName,
            style = XDThemeValues.typography.body.copy(color = XDThemeValues.color.primary, fontWeight = FontWeight.Bold),
            modifier = Modifier.padding(horizontal = 8.dp)
        )
        spacer(2.dp)
        Text(
            item.publicationDateText.resolve(context),
            style = XDThemeValues.typography.caption.copy(color = XDThemeValues.color.secondary),
            modifier = Modifier.padding(horizontal = 8.dp)
        )
        // Both conditions are needed: the flag alone is not enough when the specifications are
        // null, and the null check lets resolve be called directly.
        if (item.showSpecifications && item.specifications != null) {
            spacer(8.dp)
            Text(
                text = item.specifications.resolve(context),
                style = XDThemeValues.typography.caption,
                color = XDThemeValues.color.textSecondary,
                modifier = Modifier.padding(horizontal = 8.dp)
            )
        }
        // Example: with maxLines 3 and a question needing five lines, the collapsed layout reports
        // visual overflow and the toggle appears. Once expanded, the limit is lifted and overflow
        // becomes false, but isExpanded keeps the toggle visible so the item can be collapsed
        // again.
        spacer(12.dp)
        // Long text wraps and is ellipsized once it exceeds the line limit. The line limit is
        // lifted only while the item is both expandable and expanded. The text is clickable only
        // when the toggle is shown, and its size change is animated over 300 ms.
        Text(
            item.question,
            style = XDThemeValues.typography.body,
            color = XDThemeValues.color.primary,
            maxLines = if (isExpandable && isExpanded) Int.MAX_VALUE else maxLines,
            minLines = minLines,
            softWrap = true,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { textLayoutResult.value = it },
            modifier = Modifier
                .animateContentSize(animationSpec = tween(durationMillis = 300))
                .clickableWithRipple(onClick = { onExpandClick(item) }, clickable = showShowLessButton)
                .padding(horizontal = 8.dp)
        )
        // The label and the arrow both flip with isExpanded. The button and the clickable text
        // call the same onExpandClick, so either one toggles the item.
        if (showShowLessButton) {
            val buttonText = stringResource(id = if (isExpanded) R.string.show_less else R.string.show_more)
            val icon = if (isExpanded) XDResources.Icon.ArrowUp16 else XDResources.Icon.ArrowDown16
            spacer(4.dp)
            xdButton(
                text = buttonText,
                variant = XDButton.Variant.Invisible,
                size = XDButton.Size.XXS,
                palette = XDThemeValues.colorPalette.black,
                iconPosition = XDButton.IconPosition.Left,
                icon = icon,
                onClick = { onExpandClick(item) }
            )
        }
        // The votes row is drawn only when votes is non-null. Its callbacks pass the whole
        // QuestionItem to the caller, not the VotesItem, so the handler knows which question was
        // voted on.
        item.votes?.let {
            spacer(8.dp)
            Votes(
                item = it,
                onVoteUpClick = { onVoteUpClick(item) },
                onVoteDownClick = { onVoteDownClick(item) },
                modifier = Modifier.padding(horizontal = 8.dp)
            )
        }
    }
}

/**
 * Preview with specifications enabled and long enough to wrap, showing the full header layout in
 * each theme preview.
 */
@ThemePreviews
@Composable
private fun QuestionPreview() {
    Question(
        item = QuestionItem(
            productId = "0",
            authorName = "Janusz",
            publicationDate = Instant.EPOCH,
            publicationDateText = "Trzy dni temu".toDeferrableString(),
            specifications = "Dotyczy oglądanego wariantu: Procesor: Intel Core i7-13700F · Karta graficzna: NVIDIA GeForce RTX 4060Ti · Pamięć RAM: 16 GB ".toDeferrableString(),
            showSpecifications = true,
            question = "Czy Szamszungi warto brać?",
            votes = VotesItem(
                21,
                37,
                null
            )
        ),
        onExpandClick = {},
        onVoteUpClick = {},
        onVoteDownClick = {}
    )
}
