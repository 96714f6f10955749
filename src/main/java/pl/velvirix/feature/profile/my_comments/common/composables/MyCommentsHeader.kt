/*
 * Renders a one-line header row with bold text and an optional trailing action button. The text
 * combines the item's resolved text with, when a count is present, a count suffix in the secondary
 * text color. The item's action picks the button label and icon placement, and a click on the
 * button calls onActionClick. With no action, a trailing spacer takes the button's place.
 */
package pl.velvirix.feature.profile.my_comments.common.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.R
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.xdButton
import app.text.space

@Composable
fun MyCommentsHeader(
    item: MyCommentsHeaderItem,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Title and count go into one annotated string, so a single Text with maxLines 1
        // ellipsizes them together and only the count part changes color.
        val text = buildAnnotatedString {
            append(item.text.resolve(LocalContext.current))
            // A null count leaves out both the space and the count suffix, while a count of 0
            // still shows.
            if (item.count != null) {
                append(String.space())
                withStyle(
                    SpanStyle(color = XDThemeValues.color.textSecondary)
                ) { append(stringResource(R.string.my_comments_header_count, item.count)) }
            }
        }

        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
            color = XDThemeValues.color.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.heading,
        )

        // Each action gives a label and icon position. Sort uses IconPosition.Right, while ShowAll
        // passes the same Sort20 icon with IconPosition.None. None gives a null label, which leads
        // to the spacer branch below.
        val (label, position) = when (item.action) {
            MyCommentsHeaderItem.Action.ShowAll -> stringResource(R.string.my_comments_show_all) to XDButton.IconPosition.None
            MyCommentsHeaderItem.Action.Sort -> stringResource(R.string.my_comments_sort) to XDButton.IconPosition.Right
            MyCommentsHeaderItem.Action.None -> null to XDButton.IconPosition.None
        }
        if (label != null) {
            XDSpacer(space = 8.dp)
            Box(
                modifier = Modifier.padding(top = 10.dp, end = 4.dp, bottom = 10.dp),
            ) {
                xdButton(
                    text = label,
                    onClick = onActionClick,
                    variant = XDButton.Variant.Invisible,
                    palette = XDThemeValues.colorPalette.neutral,
                    size = XDButton.Size.S,
                    iconPosition = position,
                    icon = XDResources.Icon.Sort20,
                )
            }
        } else {
            // With no button, this 16dp spacer matches the text's 16dp start padding, so the text
            // is inset equally on both sides.
            XDSpacer(space = 16.dp)
        }
    }
}
