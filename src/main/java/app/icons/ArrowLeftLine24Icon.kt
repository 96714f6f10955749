/*
 * Lazily builds and caches a 24 by 24 vector drawing of two filled shapes: a left-pointing chevron
 * with its tip at x 9.277 and a vertical round-ended bar spanning x 6 to 7. The getter never reads
 * its ResourceHolder receiver, so every holder gets the same instance from the file-private
 * cachedIcon.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

val ResourceHolder.`ArrowLeftLine24`: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // iconSize sets both the dp size and the viewport, so one path unit is one dp at default
        // size; changing it rescales the canvas but not the hard-coded coordinates below.
        val iconSize = 24f
        cachedIcon = ImageVector.Builder(
            name = "ArrowLeftLine24",
            defaultWidth = iconSize.dp,
            defaultHeight = iconSize.dp,
            viewportWidth = iconSize,
            viewportHeight = iconSize,
        ).apply {
            // EvenOdd only changes the result where contours overlap, and each path here is one
            // closed contour.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(18.709f, 3.654f)
                curveTo(18.9f, 3.853f, 18.893f, 4.17f, 18.694f, 4.361f)
                lineTo(10.723f, 12f)
                lineTo(18.694f, 19.639f)
                curveTo(18.893f, 19.83f, 18.9f, 20.147f, 18.709f, 20.346f)
                curveTo(18.518f, 20.545f, 18.201f, 20.552f, 18.002f, 20.361f)
                lineTo(9.277f, 12f)
                lineTo(18.002f, 3.639f)
                curveTo(18.201f, 3.448f, 18.518f, 3.455f, 18.709f, 3.654f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
                stroke = null,
            ) {
                moveTo(6.5f, 3.5f)
                curveTo(6.776f, 3.5f, 7f, 3.724f, 7f, 4f)
                lineTo(7f, 20f)
                curveTo(7f, 20.276f, 6.776f, 20.5f, 6.5f, 20.5f)
                // The 0.276 control offset is 0.5523 times the 0.5 cap radius, the usual cubic
                // approximation of a quarter circle.
                curveTo(6.224f, 20.5f, 6f, 20.276f, 6f, 20f)
                lineTo(6f, 4f)
                curveTo(6f, 3.724f, 6.224f, 3.5f, 6.5f, 3.5f)
                close()
            }
        }.build()
        return cachedIcon!!
    }
