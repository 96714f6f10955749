/*
 * Renders a delivery row with a truck icon on the left and a column of optional details beside it:
 * a title, a subtitle, and a cutoff line made of a highlighted label followed by a
 * success-coloured badge showing the time left. Each part is drawn only when its field in the item
 * is non-null.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.model.CutoffTimeData
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.InfoBadge
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDInfoBadge
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

@Composable
fun DeliveryInfo(
    item: DeliveryInfoItem,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 16.dp,
) {
    // The deferred strings in cutoffStringData need a Context to resolve, so it is read once from
    // the composition here.
    val context = LocalContext.current
    // The caller's modifier comes first in the chain, so any size or padding it carries sits
    // outside the surface background and the horizontal padding added here.
    Row(
        modifier = modifier
            .background(XDThemeValues.color.surface)
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        XDIcon(
            icon = XDResources.Icon.Truck24,
            tint = XDThemeValues.color.contentSecondary,
        )
        spacer(12.dp)
        // weight(1f) gives the column all the width left after the icon and spacer, so long text
        // wraps instead of widening the row. The top padding is 4 dp when a subtitle or cutoff is
        // present; with only a title (or nothing) it is 0 dp.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = if (item.subtitle == null && item.cutoffStringData == null) 0.dp else 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title and subtitle sit directly on top of each other with no spacer between them,
            // and differ only in colour.
            item.title?.also {
                Text(text = it, color = XDThemeValues.color.contentPrimary, style = XDThemeValues.typography.body)
            }
            item.subtitle?.also {
                Text(text = it, color = XDThemeValues.color.contentSecondary, style = XDThemeValues.typography.body)
            }
            // The cutoff line is the only part with a 4 dp spacer above it. Its label and badge
            // text are resolved with the context read above each time this composes.
            item.cutoffStringData?.also {
                spacer(4.dp)
                // Vertical centring keeps the label and badge aligned on their centres even if
                // their heights differ.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = it.title.resolve(context),
                        color = XDThemeValues.color.textHighlight,
                        style = XDThemeValues.typography.body
                    )
                    spacer(4.dp)
                    InfoBadge(
                        text = it.timeLeft.resolve(context),
                        variant = XDInfoBadge.Variant.Secondary,
                        palette = XDInfoBadge.Palette.Success,
                    )
                }
            }
        }
    }
}

/**
 * The preview fills all three fields, so the column gets the 4 dp top padding and the cutoff row
 * is shown.
 */
@Composable
@MethodMarker
private fun DeliveryInfoPreview() {
    DeliveryInfo(
        item = DeliveryInfoItem(
            title = "Zamówienie otrzymasz najpóźniej w poniedziałek",
            subtitle = "25-28.09, w godz. 12-18",
            cutoffStringData = CutoffTimeData.CutoffDisplay(
                title = "Zapłać w ciągu".toDeferrableString(),
                timeLeft = "21 godz. 37 min.".toDeferrableString(),
            ),
        )
    )
}
