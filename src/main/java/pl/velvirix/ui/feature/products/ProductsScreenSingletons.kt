/*
 * Holds a composable lambda that renders a promotion countdown: a label, then days, hours, minutes
 * and seconds split from one count of seconds. A FlowRow lets the label and the time wrap onto
 * separate lines when the width is too small. Each number is bold in the timer colour, while its
 * unit label uses the normal text colour.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.text.space
import pl.velvirix.R
import pl.velvirix.ui.XDThemeValues

internal object ProductsScreenSingletons {
    /**
     * timeLeft is whole seconds; 93784 splits into 1 day, 2 hours (26 % 24), 3 minutes (1563 % 60)
     * and 4 seconds. A negative value makes every part zero or negative, so only a negative
     * seconds count is shown.
     */
    @OptIn(ExperimentalLayoutApi::class)
    val lambda1: @Composable (Int) -> Unit = { timeLeft ->
        @Suppress("MagicNumber") val days =
            timeLeft / 60 /
                    60 /
                    24
        @Suppress("MagicNumber") val hours = (timeLeft / 60 / 60) % 24
        @Suppress("MagicNumber") val minutes = (timeLeft / 60) % 60
        val seconds = timeLeft % 60

        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .background(XDThemeValues.color.backgroundSecondary)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // The trailing space keeps the label apart from the first number when both fit on one
            // row.
            Text(
                text = stringResource(id = R.string.promotion_listing_timer) + String.space(),
                color = XDThemeValues.color.textPrimary,
                style = XDThemeValues.typography.body
            )

            Text(
                text = buildAnnotatedString {
                    // Days, hours and minutes each appear only when above zero. So 3725 shows only
                    // hours 1, minutes 2 and seconds 5, and 86405 shows 1 day and 5 seconds with
                    // nothing in between.
                    if (days > 0) {
                        withStyle(
                            SpanStyle(
                                color = XDThemeValues.color.timerValue,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append(days.toString())
                        }
                        append(String.space())
                        // Each unit label ends with a space so the next bold number does not run
                        // into it.
                        append(stringResource(id = R.string.promotion_listing_timer_days) + String.space())
                    }

                    if (hours > 0) {
                        withStyle(
                            SpanStyle(
                                color = XDThemeValues.color.timerValue,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append(hours.toString())
                        }
                        append(String.space())
                        append(stringResource(id = R.string.promotion_listing_timer_hours) + String.space())
                    }

                    if (minutes > 0) {
                        withStyle(
                            SpanStyle(
                                color = XDThemeValues.color.timerValue,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append(minutes.toString())
                        }
                        append(String.space())
                        append(stringResource(id = R.string.promotion_listing_timer_min) + String.space())
                    }

                    // Seconds are always shown, even at zero. Their label has no trailing space
                    // because it ends the text.
                    withStyle(
                        SpanStyle(
                            color = XDThemeValues.color.timerValue,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(seconds.toString())
                    }
                    append(String.space())
                    append(stringResource(id = R.string.promotion_listing_timer_sec))

                },
                color = XDThemeValues.color.textPrimary,
                style = XDThemeValues.typography.body
            )
        }
    }
}
