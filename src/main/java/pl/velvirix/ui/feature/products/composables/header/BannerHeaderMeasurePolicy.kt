/*
 * Lays out a header with the banner at the top and, below it, an optional timer and a required
 * calendar reminder button, each centred horizontally. Whichever of these comes first is pulled up
 * to overlap the bottom edge of the banner. Children are found by layout id, so every composable
 * passed in must carry the matching id string. A missing banner or button makes first throw
 * NoSuchElementException.
 */
package pl.velvirix.ui.feature.products.composables.header

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.intOrZero

internal object BannerHeaderMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val bannerPlaceable = measurables
            .first { it.layoutId == "BannerLayoutId" }
            .measure(constraints)

        // The timer is optional and is measured with minWidth 0, so it can be narrower than the
        // header and still be centred. The banner and the button get the incoming constraints
        // unchanged.
        val timerPlaceable = measurables
            .firstOrNull { it.layoutId == "TimerLayoutId" }?.measure(constraints.copy(minWidth = 0))

        val buttonPlaceable = measurables
            .first { it.layoutId == "CalendarReminderButtonLayoutId" }
            .measure(constraints)

        // The overlay (timer or button) overlaps the bottom of the banner by half of its height
        val buttonOverlayOffset = timerPlaceable?.height.orDefault(buttonPlaceable.height) / 2

        // Take a banner of 200 px, a timer of 40 px, a button of 48 px and 16.dp equal to 16 px.
        // Half of 40 is 20, so the height is 200 + 56 + 48 - 20 = 284. The placement below ends
        // the button at exactly y = 284.
        val minHeight = bannerPlaceable.height +
                timerPlaceable?.run { height + 16.dp.roundToPx() }.intOrZero() +
                buttonPlaceable.height - buttonOverlayOffset
        return layout(constraints.maxWidth, minHeight) {
            bannerPlaceable.place(0, 0)

            var overlayOffset = bannerPlaceable.height - buttonOverlayOffset

            if (timerPlaceable != null) {
                // The timer's top sits at banner height minus the overlap, for example 180. Later
                // children then move down by the timer height plus 16.dp.
                timerPlaceable.place(x = (constraints.maxWidth - timerPlaceable.width) / 2, y = overlayOffset)
                overlayOffset += timerPlaceable.height + 16.dp.roundToPx()
            }

            buttonPlaceable.place(
                x = (constraints.maxWidth - buttonPlaceable.width) / 2,
                y = overlayOffset
            )
        }
    }
}
