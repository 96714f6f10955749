/*
 * Builds and caches a 24-unit vector made of one filled path. It has a rounded outer panel with a
 * narrower flap on its left and its inside cut away, plus two rounded bars and a framed rectangle
 * drawn in the cut-away area. The getter returns the file-private cached vector if set; otherwise
 * it builds the path, stores the result and returns it. Winding direction under the NonZero rule
 * decides which parts are filled and which are hollow.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.newspaper24: ImageVector
    get() {
        // The mutable top-level var cannot be smart-cast, so !! returns the cached value.
        if (_newspaper24 != null) return _newspaper24!!

        // 24 units at 24 dp gives one unit per dp at default size.
        val builder = ImageVector.Builder(
            name = "Newspaper24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )
        builder.apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer contour, clockwise on screen: a main panel from x 6 to 20 with radius-2
                // corners (2 × 0.5523 = 1.1046, giving 19.1046). At y = 10 it steps out to a left
                // flap reaching x = 3, with a radius-1.5 corner at (4.5, 10).
                moveTo(18f, 5f)
                curveTo(19.1046f, 5f, 20f, 5.8954f, 20f, 7f)
                lineTo(20f, 18f)
                curveTo(20f, 19.1046f, 19.1046f, 20f, 18f, 20f)
                lineTo(5f, 20f)
                curveTo(3.8954f, 20f, 3f, 19.1046f, 3f, 18f)
                lineTo(3f, 11.5f)
                curveTo(3f, 10.6716f, 3.6716f, 10f, 4.5f, 10f)
                lineTo(6f, 10f)
                lineTo(6f, 7f)
                curveTo(6f, 5.8954f, 6.8954f, 5f, 8f, 5f)
                lineTo(18f, 5f)
                close()
                // Wound the other way, this inner panel (x 7 to 19, y 6 to 19) cancels the outer
                // fill and leaves a one-unit border. Its bottom-left curve bends from (7, 18) to
                // (6.73, 19) so the border meets the flap.
                moveTo(18f, 6f)
                lineTo(8f, 6f)
                curveTo(7.4477f, 6f, 7f, 6.4477f, 7f, 7f)
                lineTo(6.9999f, 10.4878f)
                curveTo(7f, 10.4918f, 7f, 10.4959f, 7f, 10.5f)
                lineTo(7f, 18f)
                curveTo(7f, 18.3647f, 6.9024f, 18.7067f, 6.7318f, 19.0011f)
                lineTo(18f, 19f)
                curveTo(18.5523f, 19f, 19f, 18.5523f, 19f, 18f)
                lineTo(19f, 7f)
                curveTo(19f, 6.4477f, 18.5523f, 6f, 18f, 6f)
                close()
                // Also counter-wound, this contour hollows the flap from x 4 to 6, leaving a
                // one-unit edge with a rounded bottom at (5, 19).
                moveTo(6f, 11f)
                lineTo(4.5f, 11f)
                curveTo(4.2239f, 11f, 4f, 11.2239f, 4f, 11.5f)
                lineTo(4f, 18f)
                curveTo(4f, 18.5523f, 4.4477f, 19f, 5f, 19f)
                curveTo(5.5523f, 19f, 6f, 18.5523f, 6f, 18f)
                lineTo(6f, 11f)
                close()
                // A bar from x 9 to 17 with half-unit round ends, wound like the outer contour, so
                // it fills inside the hollow panel. The next contour repeats it at y 14 to 15.
                moveTo(16.5f, 16f)
                curveTo(16.7761f, 16f, 17f, 16.2239f, 17f, 16.5f)
                curveTo(17f, 16.7761f, 16.7761f, 17f, 16.5f, 17f)
                lineTo(9.5f, 17f)
                curveTo(9.2239f, 17f, 9f, 16.7761f, 9f, 16.5f)
                curveTo(9f, 16.2239f, 9.2239f, 16f, 9.5f, 16f)
                lineTo(16.5f, 16f)
                close()
                moveTo(16.5f, 14f)
                curveTo(16.7761f, 14f, 17f, 14.2239f, 17f, 14.5f)
                curveTo(17f, 14.7761f, 16.7761f, 15f, 16.5f, 15f)
                lineTo(9.5f, 15f)
                curveTo(9.2239f, 15f, 9f, 14.7761f, 9f, 14.5f)
                curveTo(9f, 14.2239f, 9.2239f, 14f, 9.5f, 14f)
                lineTo(16.5f, 14f)
                close()
                // Rounded rectangle from x 9 to 17 and y 8 to 13, wound like the outer contour, so
                // it fills.
                moveTo(15.5f, 8f)
                curveTo(16.3284f, 8f, 17f, 8.6716f, 17f, 9.5f)
                lineTo(17f, 11.5f)
                curveTo(17f, 12.3284f, 16.3284f, 13f, 15.5f, 13f)
                lineTo(10.5f, 13f)
                curveTo(9.6716f, 13f, 9f, 12.3284f, 9f, 11.5f)
                lineTo(9f, 9.5f)
                curveTo(9f, 8.6716f, 9.6716f, 8f, 10.5f, 8f)
                lineTo(15.5f, 8f)
                close()
                // Wound the other way, this contour hollows x 10 to 16, y 9 to 12, leaving a
                // one-unit frame.
                moveTo(15.5f, 9f)
                lineTo(10.5f, 9f)
                curveTo(10.2239f, 9f, 10f, 9.2239f, 10f, 9.5f)
                lineTo(10f, 11.5f)
                curveTo(10f, 11.7761f, 10.2239f, 12f, 10.5f, 12f)
                lineTo(15.5f, 12f)
                curveTo(15.7761f, 12f, 16f, 11.7761f, 16f, 11.5f)
                lineTo(16f, 9.5f)
                curveTo(16f, 9.2239f, 15.7761f, 9f, 15.5f, 9f)
                close()
            }
        }.build().also { _newspaper24 = it }
        return _newspaper24!!
    }

/**
 * Cache for the getter above, shared across every receiver and never reset in this code.
 */
private var _newspaper24: ImageVector? = null
