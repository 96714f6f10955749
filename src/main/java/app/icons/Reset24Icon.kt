/*
 * Builds a 24×24 open circular arrow with an L-shaped arrowhead at the top right on the first read
 * of ResourceHolder.Reset24. It caches the result in a private file-level variable and returns
 * that cached vector on every later read.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.Reset24: ImageVector
    get() {
        // Returns the vector built on an earlier read and skips the builder.
        if (_Reset24 != null) {
            return _Reset24!!
        }
        _Reset24 = ImageVector.Builder(
            name = "Reset24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // A full 24×24 square behind the glyph with no fill alpha, so it paints nothing and a
            // tint colours only the arrow.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 0.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f
            ) {
                moveTo(0f, 0f)
                horizontalLineToRelative(24f)
                verticalLineToRelative(24f)
                horizontalLineToRelative(-24f)
                close()
            }
            // The visible glyph is one closed contour. It runs along the inner edge of the arc and
            // comes back along the outer edge, so the band fills without any hole contour.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f
            ) {
                // Inner arc, radius 7.5 around (12.5,12.5). For example, (18.501,8) lies 6.0 right
                // of and 4.5 above the centre, and √(6.0²+4.5²) = 7.5. The arc sweeps
                // counter-clockwise on screen, over the top and round to its right-hand end at
                // (19.998,12.664).
                moveTo(18.501f, 8.0f)
                curveTo(16.3f, 5.057f, 12.212f, 4.105f, 8.895f, 5.923f)
                curveTo(6.471f, 7.252f, 5.071f, 9.725f, 5.001f, 12.303f)
                curveTo(5.002f, 12.314f, 5.002f, 12.325f, 5.001f, 12.336f)
                curveTo(4.987f, 12.997f, 5.058f, 13.639f, 5.205f, 14.252f)
                curveTo(5.358f, 14.884f, 5.595f, 15.507f, 5.923f, 16.104f)
                lineTo(5.921f, 16.105f)
                curveTo(7.169f, 18.376f, 9.56f, 19.938f, 12.336f, 19.998f)
                curveTo(16.477f, 20.088f, 19.907f, 16.805f, 19.998f, 12.664f)
                // A half-round cap of radius 0.5 turns from the inner arc's end out to the outer
                // arc at (20.998,12.685).
                curveTo(20.004f, 12.387f, 20.233f, 12.169f, 20.509f, 12.175f)
                curveTo(20.785f, 12.181f, 21.004f, 12.409f, 20.998f, 12.685f)
                // Outer arc, radius 8.5 around the same centre. It retraces the sweep in the other
                // direction, back up to (19,7.02), where the arrowhead begins.
                curveTo(20.895f, 17.379f, 17.007f, 21.1f, 12.314f, 20.998f)
                curveTo(8.371f, 20.912f, 5.113f, 18.153f, 4.234f, 14.49f)
                curveTo(3.355f, 10.85f, 4.974f, 6.931f, 8.415f, 5.046f)
                curveTo(12.027f, 3.066f, 16.446f, 3.985f, 19.0f, 7.02f)
                // Arrowhead path: up the left side of a 1-unit-wide vertical bar to y=4.5, around
                // its rounded end, and down to y=8.5. It then turns a rounded corner at (19.5,9),
                // runs left along a horizontal bar to x=15.5, rounds that end, and returns along
                // y=8. It rejoins the inner arc at (18.501,8).
                verticalLineTo(4.5f)
                curveTo(19.0f, 4.224f, 19.223f, 4.0f, 19.5f, 4.0f)
                curveTo(19.776f, 4.0f, 20.0f, 4.224f, 20.0f, 4.5f)
                verticalLineTo(8.5f)
                curveTo(20.0f, 8.776f, 19.776f, 9.0f, 19.5f, 9.0f)
                horizontalLineTo(15.5f)
                curveTo(15.224f, 9.0f, 15.0f, 8.776f, 15.0f, 8.5f)
                curveTo(15.0f, 8.224f, 15.224f, 8.0f, 15.5f, 8.0f)
                horizontalLineTo(18.501f)
                close()
            }
        }.build()

        return _Reset24!!
    }

/**
 * Null until the getter's first run stores the built vector here. Only that getter assigns it.
 */
@Suppress("ObjectPropertyName", "EnumEntryName")
private var _Reset24: ImageVector? = null

fun ResourceHolder.Reset24Preview() {
}
