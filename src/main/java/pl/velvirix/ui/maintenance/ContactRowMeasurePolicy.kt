/*
 * Places the first child centered on a point inside a column made of all other children, which are
 * stacked top to bottom and centered as one block in the full constraint area. The column's summed
 * height fixes its top edge, and both the column and the first child are positioned from that same
 * top.
 */
package pl.velvirix.ui.maintenance

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

internal object ContactRowMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The first child is centered on the third of the remaining children,
        // which are stacked as a vertically centered column.

        val children = constraints.copy(minWidth = 0, minHeight = 0)

        // At least four measurables are required: this one plus three more, since background[2] is
        // read below.
        val headerSection = measurables[0].measure(children)
        val background = measurables.drop(1).map { it.measure(children) }

        val scaleAndSupportBackgroundHeight = background.sumOf { it.height }

        val maxWidth = constraints.maxWidth
        val maxHeight = constraints.maxHeight

        val centerX = maxWidth / 2
        // Example: maxHeight 800 and column heights 100, 40, 200, 30, 150 (sum 520) give a top of
        // 400 - 260 = 140, so this is 140 + 100 + 40 + 100 = 380, the vertical middle of the third
        // column child; integer division drops half pixels on odd sizes.
        var headerSectionBottomAlignPositionY =
            maxHeight / 2 - scaleAndSupportBackgroundHeight / 2 +
                    background[0].height +
                    background[1].height +
                    background[2].height / 2

        return layout(maxWidth, maxHeight) {
            headerSection.placeRelative(
                x = centerX - headerSection.width / 2,
                y = headerSectionBottomAlignPositionY - headerSection.height / 2,
            )
            var y = maxHeight / 2 - scaleAndSupportBackgroundHeight / 2
            for (placeable in background) {
                placeable.placeRelative(x = centerX - placeable.width / 2, y = y)
                y += placeable.height
            }
        }
    }
}
