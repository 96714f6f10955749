/*
 * Measures a banner, a details block and an optional timer, all with the same constraints. It
 * stacks the details under the banner and centres the timer horizontally across the banner's
 * bottom edge.
 */
package pl.velvirix.ui.feature.products.composables.header

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import pl.velvirix.lib_common.intOrZero

internal val bannerLayoutRootMeasurePolicy =
    MeasurePolicy { measurables, constraints ->
        val banner = measurables.first { it.layoutId == "BannerLayoutId" }.measure(constraints)
        val details = measurables.first { it.layoutId == "DetailsLayoutId" }.measure(constraints)
        val timer = measurables.firstOrNull { it.layoutId == "TimerLayoutId" }?.measure(constraints)
        // Half the timer height: a 40px timer gives 20, so the timer overlaps the banner by 20px
        // and extends 20px below it.
        val timerSafeVerticalPadding =
            (timer?.height?.div(2)).intOrZero()
        val bannerHeight = banner.height
        val height =
            (
                bannerHeight + details.height + timerSafeVerticalPadding
                ).coerceAtLeast(bannerHeight + timerSafeVerticalPadding)

        layout(constraints.maxWidth, height) {
            banner.place(0, 0)
            // With a 200px banner, 100px details and padding 20, the details start at y = 220 and
            // the total height is 320.
            details.place(0, banner.height + timerSafeVerticalPadding)
            // Optional placeable
            timer?.place(
                x = (constraints.maxWidth - timer.width) / 2,
                y = bannerHeight - timerSafeVerticalPadding
            )
        }
    }
