/*
 * Draws one filter row as a clickable line. It holds the filter's name, then an optional summary
 * of the values already checked, then a right arrow. Tapping anywhere on the row passes the item
 * back to onClick. The row reads only name and checkedValueNames, so productCount and type have no
 * effect on what it looks like.
 */
package pl.velvirix.ui.feature.products.filter.common.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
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
import app.text.space
import pl.velvirix.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

@Composable
fun FilterNode(
    item: FilterNodeItem,
    onClick: (FilterNodeItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Modifier order matters: the background and the ripple click area are applied before the
    // padding. The whole padded row is therefore tappable and tinted, and the padding stays inside
    // it. The caller's modifier comes first in the chain.
    Row(
        modifier = modifier
            .background(XDThemeValues.color.backgroundPrimary)
            .clickableWithRipple(
                onClick = { onClick(item) },
            ).padding(
                start = 16.dp,
                top = 14.dp,
                end = 14.dp,
                bottom = 14.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) gives the text column all the width the spacer and arrow leave free. Long
        // names and summaries are then cut with an ellipsis, so they never push the icon off the
        // row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The name turns bold as soon as any value is checked. A null fontWeight falls back to
            // the weight set in the body style.
            Text(
                text = item.name.resolve(context),
                overflow = TextOverflow.Ellipsis,
                style = XDThemeValues.typography.body,
                maxLines = 1,
                fontWeight = if (item.checkedValueNames.isNotEmpty()) FontWeight.Bold else null,
                color = XDThemeValues.color.textPrimary,
            )
            // With an empty list, only the single name line is drawn, with no spacer and no
            // summary.
            if (item.checkedValueNames.isNotEmpty()) {
                spacer(2.dp)
                Text(
                    text = buildAnnotatedString {
                        // The summary starts with a string resource formatted with the count. With
                        // the two values in the preview, it receives 2.
                        append(
                            stringResource(
                                R.string.filter_checked_values,
                                item.checkedValueNames.size,
                            ),
                        )
                        append(String.space())
                        // Only the value names take the secondary colour, so the count prefix
                        // keeps textPrimary.
                        withStyle(
                            SpanStyle(
                                color = XDThemeValues.color.textSecondary,
                            ),
                        ) {
                            // joinToString uses its default ", " separator, which gives "Intel
                            // Core i5, AMD Ryzen 5 2600". The summary is cut with an ellipsis
                            // after two lines.
                            append(
                                item.checkedValueNames.joinToString { it.resolve(context) },
                            )
                        }
                    },
                    overflow = TextOverflow.Ellipsis,
                    style = XDThemeValues.typography.body,
                    maxLines = 2,
                    color = XDThemeValues.color.textPrimary,
                )
            }
        }
        // Keeps a fixed 14dp gap between the text and the arrow, even when the text fills its
        // weighted column.
        spacer(14.dp)
        XDIcon(
            icon = XDResources.Icon.ArrowRight20,
            tint = XDThemeValues.color.iconPrimary,
        )
    }
}

@MethodMarker
@Composable
private fun FilterNodePreview() {
    FilterNode(
        item = FilterNodeItem(
            name = "Procesor".toDeferrableString(),
            productCount = 2,
            checkedValueNames = listOf(
                "Intel Core i5".toDeferrableString(),
                "AMD Ryzen 5 2600".toDeferrableString(),
            ),
            type = FilterNodeItem.FilterNodeItemType.Sort,
        ),
        onClick = {},
    )
}
