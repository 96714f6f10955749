/*
 * Builds a closed outline whose bottom edge spans the full width and whose top edge is inset from
 * each side, joined by short diagonals and curved shoulders. The two insets are fixed in dp and
 * converted to pixels through the given density on every call, so the curves keep the same size
 * whatever the outline size.
 */
package pl.velvirix.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

internal class NotchedShape : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val radius = density.run { 3.dp.toPx() }
        val smallRadius = density.run { 5.dp.toPx() }

        val trapezoid = Path().apply {
            moveTo(0f, size.height) // Bottom left of Outline

            lineTo(radius, size.height - radius) // Upper left of Outline

            // The control point sits on the top line midway between the two insets, e.g. radius 3
            // px and smallRadius 5 px put it at x = 4, so the curve meets the top edge flat.
            quadraticBezierTo(
                (smallRadius + radius) / 2,
                0f,
                smallRadius,
                0f,
            )

            lineTo(size.width - smallRadius, 0f)

            // Mirrors the left shoulder, measured back from size.width.
            quadraticBezierTo(
                size.width - (smallRadius + radius) / 2,
                0f,
                size.width - radius,
                size.height - radius,
            )

            lineTo(size.width, size.height)

            close()
        }

        return Outline.Generic(trapezoid)
    }
}
