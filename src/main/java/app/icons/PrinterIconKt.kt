/*
 * Lazily creates a 20 by 20 dp vector image on the first read of the ResourceHolder extension
 * property, and afterwards reuses the instance cached in a file-private variable. One opaque black
 * path draws it with NonZero fill. The first sub-path is a clockwise outer contour, and the
 * counter-clockwise rectangles after it cancel its winding and become windows. The clockwise bar
 * and dot inside those windows add winding back, so they are filled again.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null until built; visible only within this file.
 */
private var cachedIcon: ImageVector? = null

public val ResourceHolder.Printer20: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = Builder(
                name = "Printer20", 
                defaultWidth = 20.0.dp, 
                defaultHeight = 20.0.dp, 
                viewportWidth = 20.0f, 
                viewportHeight = 20.0f
            ).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Outer contour made of three parts: a top part at x 5 to 15 and y 2 to 6, a body
                // at x 2 to 18 and y 6 to 15, and a bottom part at x 5 to 15 and y 15 to 18.
                // Corners are rounded at radius 1, with control offset 0.5523 ≈ 0.552 × 1.
                moveTo(14.0f, 2.0f)
                curveTo(14.5523f, 2.0f, 15.0f, 2.4477f, 15.0f, 3.0f)
                lineTo(15.0f, 3.0f)
                lineTo(15.0f, 6.0f)
                lineTo(15.0f, 6.0f)
                lineTo(17.0f, 6.0f)
                curveTo(17.5523f, 6.0f, 18.0f, 6.4477f, 18.0f, 7.0f)
                lineTo(18.0f, 14.0f)
                curveTo(18.0f, 14.5523f, 17.5523f, 15.0f, 17.0f, 15.0f)
                lineTo(15.0f, 15.0f)
                lineTo(15.0f, 17.0f)
                curveTo(15.0f, 17.5128f, 14.614f, 17.9355f, 14.1166f, 17.9933f)
                lineTo(14.0f, 18.0f)
                lineTo(6.0f, 18.0f)
                curveTo(5.4477f, 18.0f, 5.0f, 17.5523f, 5.0f, 17.0f)
                lineTo(5.0f, 17.0f)
                lineTo(5.0f, 15.0f)
                lineTo(3.0f, 15.0f)
                curveTo(2.4477f, 15.0f, 2.0f, 14.5523f, 2.0f, 14.0f)
                lineTo(2.0f, 7.0f)
                curveTo(2.0f, 6.4477f, 2.4477f, 6.0f, 3.0f, 6.0f)
                lineTo(5.0f, 6.0f)
                lineTo(5.0f, 3.0f)
                curveTo(5.0f, 2.4477f, 5.4477f, 2.0f, 6.0f, 2.0f)
                lineTo(6.0f, 2.0f)
                close()
                // Lower window, 8 by 4 from (6, 13) to (14, 17). It runs counter-clockwise, so its
                // winding cancels the outer contour's and it is not painted.
                moveTo(14.0f, 13.0f)
                lineTo(6.0f, 13.0f)
                lineTo(6.0f, 17.0f)
                lineTo(14.0f, 17.0f)
                lineTo(14.0f, 13.0f)
                close()
                // Clockwise 5 by 1 bar inside the lower window. Its winding is +1 − 1 + 1 = +1, so
                // it is filled.
                moveTo(12.0f, 15.0f)
                lineTo(12.0f, 16.0f)
                lineTo(7.0f, 16.0f)
                lineTo(7.0f, 15.0f)
                lineTo(12.0f, 15.0f)
                close()
                // Body window from x 3 to 17 and y 7 to 14, notched out between x 5 and 15 below y
                // 12. The notch keeps three pieces filled: a 1-unit band from y 12 to 13 above the
                // lower window, and the strips at x 5 to 6 and x 14 to 15 beside it.
                moveTo(17.0f, 7.0f)
                lineTo(3.0f, 7.0f)
                lineTo(3.0f, 14.0f)
                lineTo(5.0f, 14.0f)
                lineTo(5.0f, 13.0f)
                curveTo(5.0f, 12.4872f, 5.386f, 12.0645f, 5.8834f, 12.0067f)
                lineTo(6.0f, 12.0f)
                lineTo(14.0f, 12.0f)
                curveTo(14.5523f, 12.0f, 15.0f, 12.4477f, 15.0f, 13.0f)
                lineTo(15.0f, 13.0f)
                lineTo(15.0f, 14.0f)
                lineTo(17.0f, 14.0f)
                lineTo(17.0f, 7.0f)
                close()
                // Upper window, 8 by 3 from (6, 3) to (14, 6).
                moveTo(14.0f, 3.0f)
                lineTo(6.0f, 3.0f)
                lineTo(6.0f, 6.0f)
                lineTo(14.0f, 6.0f)
                lineTo(14.0f, 3.0f)
                close()
                // Clockwise dot of radius 1 at (14, 9). It lies inside the body window, so, like
                // the bar, it is filled again.
                moveTo(14.0f, 8.0f)
                curveTo(14.5523f, 8.0f, 15.0f, 8.4477f, 15.0f, 9.0f)
                curveTo(15.0f, 9.5523f, 14.5523f, 10.0f, 14.0f, 10.0f)
                curveTo(13.4477f, 10.0f, 13.0f, 9.5523f, 13.0f, 9.0f)
                curveTo(13.0f, 8.4477f, 13.4477f, 8.0f, 14.0f, 8.0f)
                close()
            }
        }.build()
        return cachedIcon!!
    }

// Intentionally empty.
@Suppress("UnusedReceiverParameter")
public fun ResourceHolder.printer20Preview(): Unit {
}

// Intentionally empty.
private fun printer20PreviewContent() {
}
