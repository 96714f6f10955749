/*
 * Shows a millisecond count as an hours, minutes and seconds clock, with a caption above it that
 * depends on `isRunning`. The three values are computed up front as two-digit strings. Each one is
 * placed in its own column above a unit label. The columns sit in a row on a rounded background,
 * separated by thin vertical dividers. The digits, labels and dividers share one text color,
 * chosen by whether the system is in dark theme.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.XDPreview
import java.util.Locale

@Composable
fun HotShotTimer(
    isRunning: Boolean,
    millis: Long,
    modifier: Modifier = Modifier,
) {
    // Whole hours wrap at 24, so full days are dropped; for example, 90000000 ms is 25 h, and 25 %
    // 24 gives "01". Locale.US keeps the digits ASCII whatever the device locale is.
    val hours = String.format(Locale.US, "%02d", (millis / 3600000) % 24)
    // Minutes are taken modulo 60 of the total minutes; for example, 3723000 ms is 62 minutes,
    // which shows as "02".
    val minutes = String.format(Locale.US, "%02d", (millis / 60000) % 60)
    // Seconds work the same way; for example, 3723000 ms is 3723 s, and 3723 % 60 gives "03".
    val seconds = String.format(Locale.US, "%02d", (millis / 1000) % 60)
    // The color is picked on each composition from the system dark-theme setting, not from the
    // `isRunning` state.
    val textColor = if (isSystemInDarkTheme()) {
        XDThemeValues.color.textPrimary
    } else {
        XDThemeValues.color.contentDark
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // The caption is limited to one ellipsized line, so a long translation cannot push the
        // clock row down.
        Text(
            text = stringResource(
                if (isRunning) {
                    R.string.hot_shot_running
                } else {
                    R.string.hot_shot_not_running
                },
            ),
            color = XDThemeValues.color.labelText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = XDThemeValues.typography.caption,
        )
        // `IntrinsicSize.Min` gives the row the height of its tallest column. That is what lets
        // the dividers' `fillMaxHeight` match the columns instead of stretching to the parent's
        // maximum height.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .background(
                    color = XDThemeValues.color.basicBackground,
                    shape = RoundedCornerShape(XDThemeValues.radius.regular),
                )
                .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = hours,
                    color = textColor,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.xl,
                )
                Text(
                    text = stringResource(R.string.timer_hours_label),
                    color = textColor,
                    style = XDThemeValues.typography.caption,
                )
            }
            // This 0.5 dp divider spans the row's intrinsic height, between the hours and minutes
            // columns.
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(0.5.dp),
                color = textColor,
            )
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = minutes,
                    color = textColor,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.xl,
                )
                Text(
                    text = stringResource(R.string.timer_minutes_label),
                    color = textColor,
                    style = XDThemeValues.typography.caption,
                )
            }
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(0.5.dp),
                color = textColor,
            )
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = seconds,
                    color = textColor,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.xl,
                )
                Text(
                    text = stringResource(R.string.timer_seconds_label),
                    color = textColor,
                    style = XDThemeValues.typography.caption,
                )
            }
        }
    }
}

@XDPreview
@Composable
private fun HotShotTimerPreview() {
    // 7200000 ms is exactly 2 hours, so the preview shows 02, 00 and 00 under the not-running
    // caption.
    HotShotTimer(isRunning = false, millis = 7200000L)
}
