/*
 * Lazily builds and caches a 24 by 24 vector drawing in one non-zero filled path: a rounded body
 * frame, a tray frame above it, a sheet frame below it, a round dot and two bars on the sheet.
 * Each frame is an outer contour traced clockwise on screen followed by an inner contour traced
 * counterclockwise, so the windings cancel inside and only a 1-unit rim stays filled. The receiver
 * is not read, and cachedIcon holds the one built instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

val ResourceHolder.`Printer24`: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "Printer24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // Body outer edge, x 3 to 21 and y 8 to 18, notched at x 8 to 16 below y 16 where
                // the sheet sits. Corner controls are offset 0.8284, which is 0.5523 times the 1.5
                // radius, the usual cubic quarter-circle factor; the 0.2761 offsets are the same
                // factor for a 0.5 radius.
                moveTo(16f, 16.5f)
                curveTo(16f, 16.2239f, 15.7761f, 16f, 15.5f, 16f)
                lineTo(8.5f, 16f)
                curveTo(8.2239f, 16f, 8f, 16.2239f, 8f, 16.5f)
                lineTo(8f, 18f)
                lineTo(4.5f, 18f)
                curveTo(3.6716f, 18f, 3f, 17.3284f, 3f, 16.5f)
                lineTo(3f, 9.5f)
                curveTo(3f, 8.6716f, 3.6716f, 8f, 4.5f, 8f)
                lineTo(19.5f, 8f)
                curveTo(20.3284f, 8f, 21f, 8.6716f, 21f, 9.5f)
                lineTo(21f, 16.5f)
                curveTo(21f, 17.3284f, 20.3284f, 18f, 19.5f, 18f)
                lineTo(16f, 18f)
                lineTo(16f, 16.5f)
                close()

                // Body inner edge, counterclockwise; between x 7 and 17 its bottom rises to y 15
                // so the rim follows the top of the sheet.
                moveTo(17f, 17f)
                lineTo(19.5f, 17f)
                curveTo(19.7761f, 17f, 20f, 16.7761f, 20f, 16.5f)
                lineTo(20f, 9.5f)
                curveTo(20f, 9.2239f, 19.7761f, 9f, 19.5f, 9f)
                lineTo(4.5f, 9f)
                curveTo(4.2239f, 9f, 4f, 9.2239f, 4f, 9.5f)
                lineTo(4f, 16.5f)
                curveTo(4f, 16.7761f, 4.2239f, 17f, 4.5f, 17f)
                lineTo(7f, 17f)
                lineTo(7f, 16.5f)
                curveTo(7f, 15.6716f, 7.6716f, 15f, 8.5f, 15f)
                lineTo(15.5f, 15f)
                curveTo(16.3284f, 15f, 17f, 15.6716f, 17f, 16.5f)
                lineTo(17f, 17f)
                close()

                // Tray frame spans y 3 to 9. Its lowest unit, y 8 to 9, overlaps the body's top
                // rim, where the windings add to two, which non-zero still fills.
                moveTo(7f, 9f)
                lineTo(7f, 4.5f)
                curveTo(7f, 3.6716f, 7.6716f, 3f, 8.5f, 3f)
                lineTo(15.5f, 3f)
                curveTo(16.3284f, 3f, 17f, 3.6716f, 17f, 4.5f)
                lineTo(17f, 9f)
                lineTo(7f, 9f)
                close()

                moveTo(16f, 8f)
                lineTo(16f, 4.5f)
                curveTo(16f, 4.2239f, 15.7761f, 4f, 15.5f, 4f)
                lineTo(8.5f, 4f)
                curveTo(8.2239f, 4f, 8f, 4.2239f, 8f, 4.5f)
                lineTo(8f, 8f)
                lineTo(16f, 8f)
                close()

                // Sheet frame, x 7 to 17 and y 15 to 22, with its inner edge at 260 one unit in.
                moveTo(8.5f, 15f)
                lineTo(15.5f, 15f)
                curveTo(16.3284f, 15f, 17f, 15.6716f, 17f, 16.5f)
                lineTo(17f, 20.5f)
                curveTo(17f, 21.3284f, 16.3284f, 22f, 15.5f, 22f)
                lineTo(8.5f, 22f)
                curveTo(7.6716f, 22f, 7f, 21.3284f, 7f, 20.5f)
                lineTo(7f, 16.5f)
                curveTo(7f, 15.6716f, 7.6716f, 15f, 8.5f, 15f)
                close()

                moveTo(8.5f, 16f)
                curveTo(8.2239f, 16f, 8f, 16.2239f, 8f, 16.5f)
                lineTo(8f, 20.5f)
                curveTo(8f, 20.7761f, 8.2239f, 21f, 8.5f, 21f)
                lineTo(15.5f, 21f)
                curveTo(15.7761f, 21f, 16f, 20.7761f, 16f, 20.5f)
                lineTo(16f, 16.5f)
                curveTo(16f, 16.2239f, 15.7761f, 16f, 15.5f, 16f)
                lineTo(8.5f, 16f)
                close()

                // Dot of radius 1 centred at (18, 11), drawn as four quarter curves with 0.5523
                // control offsets; it lies in the body's hole, so its clockwise winding fills it.
                moveTo(18f, 10f)
                curveTo(18.5523f, 10f, 19f, 10.4477f, 19f, 11f)
                curveTo(19f, 11.5523f, 18.5523f, 12f, 18f, 12f)
                curveTo(17.4477f, 12f, 17f, 11.5523f, 17f, 11f)
                curveTo(17f, 10.4477f, 17.4477f, 10f, 18f, 10f)
                close()

                // Two plain rectangles inside the sheet's hole, x 9 to 13 at y 19 to 20 and x 9 to
                // 15 at y 17 to 18.
                moveTo(9f, 20f)
                lineTo(9f, 19f)
                lineTo(13f, 19f)
                lineTo(13f, 20f)
                lineTo(9f, 20f)
                close()

                moveTo(9f, 18f)
                lineTo(9f, 17f)
                lineTo(15f, 17f)
                lineTo(15f, 18f)
                lineTo(9f, 18f)
                close()
            }
        }.build()
        return cachedIcon!!
    }
