/*
 * Renders a single row summarizing a comment: its text, then a thumbs-up icon with its count and a
 * thumbs-down icon with its count. The text fills the width left over, so the icons and counts sit
 * at the row's end. A private preview renders it with sample values.
 */
package pl.velvirix.feature.profile.my_comments.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.spacer

@Composable
fun CommentAboutThisOpinion(
    text: String,
    thumbsUp: Int,
    thumbsDown: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text only the width left after the fixed icons, spacers and counts,
        // so long text wraps instead of pushing the counters off the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = XDThemeValues.color.primaryText,
            fontWeight = FontWeight.Normal,
            style = XDThemeValues.typography.body,
        )
        spacer(8.dp)
        XDIcon(
            icon = XDResources.Icon.ThumbUp24,
            modifier = Modifier.size(20.dp),
            tint = XDThemeValues.color.secondaryText
        )
        // The 6 dp gaps pair each icon with its own count, while the wider 14 dp gap separates the
        // thumbs-up group from the thumbs-down group.
        spacer(6.dp)
        // The count is shown through plain toString with no formatting, so 21 renders as "21".
        Text(
            thumbsUp.toString(),
            color = XDThemeValues.color.secondaryText,
            style = XDThemeValues.typography.caption,
        )
        spacer(14.dp)
        XDIcon(
            icon = XDResources.Icon.ThumbDown24,
            modifier = Modifier.size(20.dp),
            tint = XDThemeValues.color.secondaryText
        )
        spacer(6.dp)
        Text(
            thumbsDown.toString(),
            color = XDThemeValues.color.secondaryText,
            style = XDThemeValues.typography.caption,
        )
    }
}

@Composable
@Preview
private fun CommentAboutThisOpinionPreview() {
    CommentAboutThisOpinion(
        text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Morbi interdum porttitor nulla a dignissim.",
        thumbsUp = 21,
        thumbsDown = 37


    )
}
