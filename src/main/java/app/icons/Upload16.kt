/*
 * Builds a 16 by 16 dp upload icon, an up arrow above an open tray, as a black-filled Compose
 * ImageVector on the first read of this ResourceHolder extension property, and returns the stored
 * vector on later reads. The arrow and the tray are separate closed subpaths that do not overlap:
 * the arrow shaft ends at y = 12 and the tray floor starts at y = 14.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * This variable is private to the file. It is null before the first read and holds the built
 * Upload16 vector after it.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.Upload16: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = androidx.compose.ui.graphics.vector.ImageVector.Builder(
            name = "Upload16",
            defaultWidth = 16f.dp,
            defaultHeight = 16f.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        )
        .path(
            fill = SolidColor(Color(0xFF000000)),
            pathFillType = PathFillType.NonZero,
        ) {
            // The arrow tip is the curve from (8.146, 0.146) to (8.854, 0.146), with control
            // points at y = -0.049, above the viewport. At its midpoint, y = 0.25 × 0.146 + 0.75 ×
            // (-0.049) ≈ 0.0, so the tip just meets the top edge. NonZero matches path()'s
            // default, and with the subpaths apart the fill rule does not change the drawing.
            moveTo(x = 8.146f, y = 0.146f)
            curveTo(
                x1 = 8.342f,
                y1 = -0.049f,
                x2 = 8.658f,
                y2 = -0.049f,
                x3 = 8.854f,
                y3 = 0.146f,
            )
            lineTo(x = 12.854f, y = 4.146f)
            curveTo(
                x1 = 13.049f,
                y1 = 4.342f,
                x2 = 13.049f,
                y2 = 4.658f,
                x3 = 12.854f,
                y3 = 4.854f,
            )
            curveTo(
                x1 = 12.658f,
                y1 = 5.049f,
                x2 = 12.342f,
                y2 = 5.049f,
                x3 = 12.146f,
                y3 = 4.854f,
            )
            lineTo(x = 9.0f, y = 1.707f)
            // verticalLineTo keeps x, so this draws the shaft's right edge from (9, 1.707) down to
            // (9, 11.5). The left edge at x = 8 makes the shaft one unit wide, ending in a rounded
            // end at (8.5, 12).
            verticalLineTo(y = 11.5f)
            curveTo(
                x1 = 9.0f,
                y1 = 11.776f,
                x2 = 8.776f,
                y2 = 12.0f,
                x3 = 8.5f,
                y3 = 12.0f,
            )
            curveTo(
                x1 = 8.224f,
                y1 = 12.0f,
                x2 = 8.0f,
                y2 = 11.776f,
                x3 = 8.0f,
                y3 = 11.5f,
            )
            verticalLineTo(y = 1.707f)
            lineTo(x = 4.854f, y = 4.854f)
            curveTo(
                x1 = 4.658f,
                y1 = 5.049f,
                x2 = 4.342f,
                y2 = 5.049f,
                x3 = 4.146f,
                y3 = 4.854f,
            )
            curveTo(
                x1 = 3.951f,
                y1 = 4.658f,
                x2 = 3.951f,
                y2 = 4.342f,
                x3 = 4.146f,
                y3 = 4.146f,
            )
            lineTo(x = 8.146f, y = 0.146f)
            close()
            // The tray's walls and floor are each one unit thick. The inner edges at x = 2, y = 14
            // and x = 15 face outer edges at x = 1, y = 15 and x = 16. The tops at y = 10 are
            // rounded, outer corners have radius 1.5 and inner corners radius 0.5.
            moveTo(x = 1.5f, y = 10.0f)
            curveTo(
                x1 = 1.776f,
                y1 = 10.0f,
                x2 = 2.0f,
                y2 = 10.224f,
                x3 = 2.0f,
                y3 = 10.5f,
            )
            verticalLineTo(y = 13.5f)
            curveTo(
                x1 = 2.0f,
                y1 = 13.776f,
                x2 = 2.224f,
                y2 = 14.0f,
                x3 = 2.5f,
                y3 = 14.0f,
            )
            // horizontalLineTo keeps y = 14, so this is the floor's inner edge running from x =
            // 2.5 to x = 14.5.
            horizontalLineTo(x = 14.5f)
            curveTo(
                x1 = 14.776f,
                y1 = 14.0f,
                x2 = 15.0f,
                y2 = 13.776f,
                x3 = 15.0f,
                y3 = 13.5f,
            )
            verticalLineTo(y = 10.5f)
            curveTo(
                x1 = 15.0f,
                y1 = 10.224f,
                x2 = 15.224f,
                y2 = 10.0f,
                x3 = 15.5f,
                y3 = 10.0f,
            )
            curveTo(
                x1 = 15.776f,
                y1 = 10.0f,
                x2 = 16.0f,
                y2 = 10.224f,
                x3 = 16.0f,
                y3 = 10.5f,
            )
            verticalLineTo(y = 13.5f)
            curveTo(
                x1 = 16.0f,
                y1 = 14.328f,
                x2 = 15.328f,
                y2 = 15.0f,
                x3 = 14.5f,
                y3 = 15.0f,
            )
            horizontalLineTo(x = 2.5f)
            curveTo(
                x1 = 1.672f,
                y1 = 15.0f,
                x2 = 1.0f,
                y2 = 14.328f,
                x3 = 1.0f,
                y3 = 13.5f,
            )
            verticalLineTo(y = 10.5f)
            curveTo(
                x1 = 1.0f,
                y1 = 10.224f,
                x2 = 1.224f,
                y2 = 10.0f,
                x3 = 1.5f,
                y3 = 10.0f,
            )
            close()
        }
        .build()
        return cachedIcon!!
    }

private fun preview() {
}
