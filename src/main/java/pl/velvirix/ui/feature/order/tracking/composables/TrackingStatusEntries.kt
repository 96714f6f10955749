/*
 * Draws one entry of an order's tracking timeline from a TrackingStatusEntryItem. A header row
 * shows the status icon and the description, both tinted with the item's content colour. Below it
 * a second row holds either a vertical connector line or a blank gutter, next to the optional
 * location and the date. The item sets the vertical padding and whether the line appears, so the
 * caller decides how neighbouring entries join up.
 */
package pl.velvirix.ui.feature.order.tracking.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer

/**
 * Every visual choice comes from item. Start and end padding are fixed at 16dp, while top and
 * bottom padding come from item.paddingTopDp and item.paddingBottomDp.
 */
@Composable
fun TrackingStatusEntry(
    item: TrackingStatusEntryItem,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(XDThemeValues.color.surface)
            .padding(
                start = 16.dp,
                top = item.paddingTopDp,
                end = 16.dp,
                bottom = item.paddingBottomDp
            )
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            with(item) {
                XDIcon(
                    icon = statusIcon,
                    tint = colorResource(statusContentColor.resId)
                )
                spacer(16.dp)
                // weight(1f) gives the description whatever width is left after the icon and the
                // 16dp spacer, so long text wraps instead of overflowing the row. Font size and
                // line height are read from dimension resources and their dp number is reused as
                // sp, so a 14dp resource gives 14.sp.
                Text(
                    modifier = Modifier.weight(1f),
                    text = statusDescription,
                    color = colorResource(statusContentColor.resId),
                    style = TextStyle(
                        fontSize = dimensionResource(statusTextTypography.fontSizeRes).value.sp,
                        lineHeight = dimensionResource(statusTextTypography.lineHeightRes).value.sp
                    )
                )
            }
        }
        spacer(4.dp)
        // IntrinsicSize.Max gives this row a bounded height equal to its tallest child, so the
        // vertical divider has a height to fill beside the location and date.
        Row(
            modifier = Modifier.height(IntrinsicSize.Max)
        ) {
            // Both branches indent the text column. With the line shown, the indent is 11.5dp,
            // then the divider, then 27.5dp. Without it, a plain 40dp gutter is used.
            when {
                item.showVerticalLine -> {
                    spacer(11.5f.dp)
                    XDDivider(orientation = XDDivider.Orientation.Vertical)
                    spacer(27.5f.dp)
                }

                else -> {
                    spacer(40.dp)
                }
            }

            Column(
                modifier = Modifier.weight(1f)
            ) {
                // When location is null, only the date is shown. A present location is resolved
                // against the current Context.
                item.location?.let {
                    Text(
                        text = it.resolve(LocalContext.current),
                        color = XDThemeValues.color.neutralColor600(),
                        style = XDThemeValues.typography.caption,
                    )
                }
                Text(
                    text = item.date,
                    color = XDThemeValues.color.neutralColor600(),
                    style = XDThemeValues.typography.caption,
                )
            }
        }
    }
}


/**
 * With limit = 1, only the first value from the provider is previewed.
 */
@MethodMarkerSecondary
@Preview
@Composable
private fun TrackingStatusEntryPreview(
    @PreviewParameter(
        TrackingStatusPreviewProvider::class,
        limit = 1
    ) item: TrackingStatusEntryItem
) = TrackingStatusEntry(item)
