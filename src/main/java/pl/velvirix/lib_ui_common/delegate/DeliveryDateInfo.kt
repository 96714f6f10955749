/*
 * Draws a delivery-date card: a full-width row with the info background and the given shape,
 * holding a weighted column. The column shows an optional bold title, an optional secondary
 * subtitle and, when cutoff data is present, a highlighted label followed by a success-palette
 * badge. The two cutoff texts are deferred strings resolved against the current Android context
 * during composition. A preview builds one sample item with every field set.
 */
package pl.velvirix.lib_ui_common.delegate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import pl.velvirix.lib_ui_common.model.CutoffTimeData.CutoffDisplay
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.InfoBadge
import pl.velvirix.ui.XDInfoBadge
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer

/**
 * Each null field just drops its own Text. An item with all three null still draws an empty,
 * padded, coloured bar.
 */
@Composable
fun DeliveryDateInfo(
    item: DeliveryDateInfoItem,
    modifier: Modifier = Modifier,
    // Only the top corners are rounded by default
    shape: Shape = RoundedCornerShape(
        topStart = XDThemeValues.radius.container,
        topEnd = XDThemeValues.radius.container,
    ),
) {
    // Read once here, so both cutoff strings below resolve against the same context.
    val localContext = LocalContext.current
    Row(
        modifier
            .background(
                color = XDThemeValues.color.infoBackground,
                shape = shape,
            )
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight(1f) the column takes all the row width left after padding. It is the only
        // child, so it fills the row.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // The null check smart-casts the nullable title to the String that Text needs. The
            // subtitle check below works the same way.
            if (item.title != null) {
                Text(
                    text = item.title,
                    color = XDThemeValues.color.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.body,
                )
            }
            if (item.subtitle != null) {
                Text(
                    text = item.subtitle,
                    color = XDThemeValues.color.textSecondary,
                    style = XDThemeValues.typography.body,
                )
            }
            // The 8dp spacer sits inside this check, so no gap is added when there is no cutoff
            // line.
            if (item.cutoffStringData != null) {
                spacer(8.dp)
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = item.cutoffStringData.title.resolve(localContext),
                        color = XDThemeValues.color.textHighlight,
                        style = XDThemeValues.typography.body,
                    )
                    // Puts a 4dp gap between the cutoff label and its time-left badge.
                    spacer(4.dp)
                    InfoBadge(
                        text = item.cutoffStringData.timeLeft.resolve(localContext),
                        variant = XDInfoBadge.Variant.Secondary,
                        palette = XDInfoBadge.Palette.Success,
                    )
                }
            }
        }
    }
}

/**
 * Every field is non-null here, so the preview covers all three optional branches.
 */
@MethodMarkerSecondary
@Composable
private fun DeliveryDateInfoPreview() {
    DeliveryDateInfo(
        DeliveryDateInfoItem(
            title = "Zamówienie otrzymasz najpóźniej w poniedziałek",
            subtitle = "25-28.09, w godz. 12-18",
            cutoffStringData = CutoffDisplay(
                title = "Zapłać w ciągu".toDeferrableString(),
                timeLeft = "21 godz. 37 min.".toDeferrableString(),
            )
        )
    )
}
