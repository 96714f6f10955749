/*
 * Builds the outline of a speech bubble: a rounded rectangle whose bottom edge carries a downward
 * triangular arrow. createOutline traces one closed path clockwise from the left edge through four
 * quarter-circle corners, and inserts the arrow between the bottom-right and bottom-left corners.
 * The arrow's tip lies below the given size, so it is drawn outside the layout bounds.
 */
package pl.velvirix.ui.common.composable

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Rounded rectangle with a downward-pointing arrow on its bottom edge,
 * placed [arrowOffsetFromEnd] from the right side.
 */
internal class ArrowBubbleShape(
    private val radius: Float,
    private val arrowWidth: Float,
    private val arrowHeight: Float,
    private val arrowOffsetFromEnd: Float
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Clamps the corner radius to half the height so the top and bottom arcs cannot overlap;
        // for example, radius 30 on a 40-high bubble becomes 20, which makes each side a full
        // semicircle.
        val radius = radius.coerceAtMost(size.height / 2f)
        return Outline.Generic(path = Path().apply {
            // Starts at the bottom of the top-left arc, so the first arcTo sweeps from 180 to 270
            // degrees and ends at (radius, 0) on the top edge.
            moveTo(x = 0f, y = radius)
            arcTo(
                rect = Rect(left = 0f, top = 0f, right = radius * 2f, bottom = radius * 2f),
                startAngleDegrees = 180f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            lineTo(x = size.width - radius, y = 0f)
            arcTo(
                rect = Rect(
                    left = size.width - radius * 2f,
                    top = 0f,
                    right = size.width,
                    bottom = radius * 2f
                ),
                startAngleDegrees = -90f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            lineTo(x = size.width, y = size.height - radius)
            arcTo(
                rect = Rect(
                    left = size.width - radius * 2f,
                    top = size.height - radius * 2f,
                    right = size.width,
                    bottom = size.height
                ),
                startAngleDegrees = 0f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            // The arrow's right base is measured from the right edge. The tip sits half an arrow
            // width further left and arrowHeight below the bottom, and the left base sits a full
            // arrow width left; with offset 13 and width 24, the arrow spans width-37 to width-13
            // and peaks at width-25.
            val arrowRight = size.width - arrowOffsetFromEnd
            lineTo(x = arrowRight, y = size.height)
            lineTo(x = arrowRight - arrowWidth / 2f, y = size.height + arrowHeight)
            lineTo(x = arrowRight - arrowWidth, y = size.height)
            lineTo(x = radius, y = size.height)
            arcTo(
                rect = Rect(
                    left = 0f,
                    top = size.height - radius * 2f,
                    right = radius * 2f,
                    bottom = size.height
                ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            // Closes with a straight line up the left edge, back to the starting point.
            close()
        })
    }
}
