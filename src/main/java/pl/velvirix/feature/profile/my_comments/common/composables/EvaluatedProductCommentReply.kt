/*
 * Draws one reply under a product comment as an avatar and author row, then the reply text, then a
 * vote section built from the reply's thumb counts. All data comes from a single
 * EvaluatedProductCommentReplyItem, and the composable keeps no state of its own. A preview at the
 * end renders it with sample values.
 */
package pl.velvirix.feature.profile.my_comments.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.ProfileResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.spacer

@Composable
internal fun EvaluatedProductCommentReply(
    item: EvaluatedProductCommentReplyItem
) {
    Column(
        modifier = Modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // isSystemInDarkTheme reads the device setting, so the avatar circle uses
            // backgroundSecondary in dark mode and surfaceVariant otherwise.
            val color = if (isSystemInDarkTheme()) {
                XDThemeValues.color.backgroundSecondary
            } else {
                XDThemeValues.color.surfaceVariant
            }
            // The avatar is decorative, hence the null contentDescription, and its circular
            // background covers the full 36 dp box.
            Image(
                painter = painterResource(id = ProfileResources.drawable.reply_author_avatar),
                contentDescription = null,
                modifier = Modifier
                    .background(color, CircleShape)
                    .size(36.dp),
            )
            spacer(12.dp)

            // Long author names stop at two lines and end with an ellipsis.
            Text(
                text = item.authorName,
                color = XDThemeValues.color.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = XDThemeValues.typography.body
            )
        }
        spacer(12.dp)
        Text(
            text = item.comment,
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.body
        )
        spacer(20.dp)

        // The reply's own counts feed the vote section, and its label comes from a shared string
        // resource.
        CommentAboutThisOpinion(
            text = stringResource(ProfileResources.string.comment_about_this_opinion),
            thumbsUp = item.thumbsUpCount,
            thumbsDown = item.thumbsDownCount
        )
    }
}

/**
 * Preview with sample text and counts of 21 up and 37 down, so both the body and the vote section
 * show content.
 */
@Preview
@Composable
private fun EvaluatedProductCommentReplyPreview() {
    EvaluatedProductCommentReply(
        item = EvaluatedProductCommentReplyItem(
            authorName = "Jan Nowak",
            comment = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. " +
                "Nulla eros ipsum, scelerisque vel tellus eu, " +
                "dignissim volutpat libero.",
            thumbsUpCount = 21,
            thumbsDownCount = 37
        )
    )
}
