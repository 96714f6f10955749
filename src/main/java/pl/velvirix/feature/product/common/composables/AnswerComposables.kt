/*
 * Renders one answer card: a vertical divider beside a header with an optional admin icon, the
 * author name and publication date, then the answer text in a rounded box, then a votes row.
 * Expansion state is not kept here. The card reads isExpandable and isExpanded from the item and
 * reports taps through callbacks, so the caller must supply an updated item to change it. The only
 * local state is the last text layout, which shows whether the collapsed text overflows and so
 * whether the expand control appears.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import pl.velvirix.feature.product.R
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
fun Answer(
    item: AnswerItem,
    onExpandClick: (AnswerItem) -> Unit,
    onVoteUpClick: (AnswerItem) -> Unit,
    onVoteDownClick: (AnswerItem) -> Unit,
    modifier: Modifier = Modifier,
    expandedMaxLines: Int = 3,
) {
    val shape = RoundedCornerShape(XDThemeValues.radius.medium)
    val borderColor = XDThemeValues.color.border
    // Kept across recompositions and null until the first layout, so on the first frame showExpand
    // is false. When onTextLayout writes a result, the card recomposes and can then show the
    // control.
    var textLayout by remember { mutableStateOf<TextLayoutResult?>(null) }
    val isExpandable = item.isExpandable
    val isExpanded = item.isExpanded
    // The expand button is shown while expanded, or when the collapsed text does not fit
    val showExpand = isExpandable && (isExpanded || textLayout?.hasVisualOverflow.booleanOrFalse())
    // Any answer that is not expanded is capped at expandedMaxLines, including non-expandable
    // ones. For example, with the default of 3, a six-line non-expandable answer shows three lines
    // with an ellipsis and no button.
    val maxLines = if (isExpandable && isExpanded) Int.MAX_VALUE else expandedMaxLines

    // The IntrinsicSize.Max height lets the vertical divider stretch to the full height of the
    // content column. animateContentSize animates the height change over 300 ms when the text
    // expands or collapses.
    Row(
        modifier = modifier
            .animateContentSize(tween(300))
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        XDDivider(orientation = XDDivider.Orientation.Vertical)
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                if (item.isAdmin) {
                    Image(
                        painter = painterResource(id = R.drawable.adminIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(36.dp)
                            .background(XDThemeValues.color.iconBackground, shape)
                            .border(1.dp, borderColor, shape)
                            .padding(8.dp)
                    )
                }
                // The 8 dp spacer is added even when no admin icon is drawn, so the name is always
                // indented by it.
                spacer(8.dp)
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = if (item.isAdmin) {
                            // Admin names go through the authorFormat string resource. Other names
                            // are shown as given.
                            stringResource(id = R.string.authorFormat, item.authorName)
                        } else {
                            item.authorName
                        },
                        style = XDThemeValues.typography.body.copy(
                            color = XDThemeValues.color.textPrimary,
                            fontWeight = FontWeight.Bold,
                        )
                    )
                    Text(
                        text = item.publicationDate.resolve(LocalContext.current),
                        style = XDThemeValues.typography.caption.copy(color = XDThemeValues.color.textSecondary),
                    )
                }
            }
            spacer(12.dp)
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The rounded background is drawn before clip, and clip comes before the click
                // modifier, so the ripple stays inside the rounded corners. The whole box is
                // tappable only while the expand control is visible. The bottom padding shrinks to
                // 4 dp then because the button below adds its own space.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(XDThemeValues.color.surfaceSecondary, shape)
                        .clip(shape)
                        .clickableWithRipple(onClick = { onExpandClick(item) }, clickable = showExpand)
                        .padding(top = 12.dp, bottom = if (showExpand) 4.dp else 12.dp)
                ) {
                    // hasVisualOverflow is true only when the text is cut by the maxLines limit.
                    // Once expanded, the limit is Int.MAX_VALUE and nothing overflows. isExpanded
                    // then keeps the control visible so the answer can be collapsed again.
                    Text(
                        text = item.answer,
                        modifier = Modifier.padding(horizontal = 12.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines,
                        onTextLayout = { textLayout = it },
                        style = XDThemeValues.typography.body.copy(color = XDThemeValues.color.textPrimary)
                    )
                    if (showExpand) {
                        spacer(4.dp)
                        Box(
                            modifier = Modifier.padding(horizontal = 4.dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // Tapping the button and tapping the box both call onExpandClick with
                            // the same item. The label and arrow icon switch between show less and
                            // show more based on isExpanded.
                            xdButton(
                                text = stringResource(id = if (isExpanded) R.string.showLess else R.string.showMore),
                                palette = XDThemeValues.colorPalette.primary,
                                variant = XDButton.Variant.Invisible,
                                size = XDButton.Size.XXS,
                                iconPosition = XDButton.IconPosition.Left,
                                icon = if (isExpanded) XDResources.Icon.ArrowUp16 else XDResources.Icon.ArrowDown16,
                                onClick = { onExpandClick(item) }
                            )
                        }
                    }
                }
            }
            spacer(8.dp)
            // Votes gets only the votes part of the item. The vote callbacks are wrapped so that
            // the parent receives the whole answer item, not just its votes.
            Votes(
                item = item.votes,
                onVoteUpClick = { onVoteUpClick(item) },
                onVoteDownClick = { onVoteDownClick(item) },
            )
        }
    }
}

@MethodMarker
@Composable
private fun AnswerPreview() {
    // Builds a sample item from positional arguments with no-op callbacks, so the card can be
    // rendered in a preview without a caller.
    Answer(
        item = AnswerItem(
            "0",
            "Zofia",
            true,
            "Dwa dni temu".toDeferrableString(),
            "Nie, Xiaomi lepszy.",
            VotesItem(6, 9, null),
        ),
        onExpandClick = {},
        onVoteUpClick = {},
        onVoteDownClick = {}
    )
}
