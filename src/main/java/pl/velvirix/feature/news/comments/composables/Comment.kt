/*
 * Renders one news comment as a padded column holding the author line and, after a small gap, the
 * comment body. The author uses the secondary colour and label style, and the body uses the
 * primary colour and medium body style.
 */
package pl.velvirix.feature.news.comments.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

@Composable
internal fun Comment(
    item: CommentItem,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(
            horizontal = 16.dp,
            vertical = 8.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The author label is deferred, so it is resolved here during composition against the
        // current Android context.
        Text(
            text = item.author.resolve(LocalContext.current),
            color = XDThemeValues.color.textSecondary,
            style = XDThemeValues.typography.label,
        )
        spacer(2.dp)
        // The comment string is passed through unchanged, so newlines in it show as separate
        // lines, as the preview's multi-line body demonstrates.
        Text(
            text = item.comment,
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.bodyMedium,
        )
    }
}

@Composable
@MethodMarker
private fun CommentPreview() {
    Comment(
        CommentItem(
            author = "Jan Kowalski | 19.09.2016".toDeferrableString(),
            comment = "asdadas\nasdasdas\nasdasd\nasfdasd\nadsasd"
        )
    )
}
