/*
 * Measures every child with its minimum size relaxed to zero, places the first at the origin and
 * centres an optional second child on the first one's top-right corner, inside a layout as large
 * as the maximum constraints.
 */
package pl.velvirix.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal object OverlayMeasurePolicy : MeasurePolicy {
    /**
     * Places the first child at the origin and centres the optional second
     * child on the top-right corner of the first one.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val measurePlaceable = measurables.map { measurable ->
            measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
        }

        // An empty child list throws here, so at least one child is required.
        val mainPlaceable = measurePlaceable[0]
        val overlayPlaceable = measurePlaceable.getOrNull(1)

        return layout(
            width = constraints.maxWidth,
            height = constraints.maxHeight,
        ) {
            mainPlaceable.place(0, 0)
            // A 24-wide main child and an 8x8 overlay give x = 24 - 4 = 20 and y = -4, so the
            // overlay's centre sits on (24, 0).
            overlayPlaceable?.place(
                x = mainPlaceable.width - overlayPlaceable.width / 2,
                y = -overlayPlaceable.height / 2,
            )
        }
    }
}
