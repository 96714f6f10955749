/*
 * Defines Department24 on ResourceHolder. The first read builds a 24 by 24 dp vector from one
 * black path and stores it in a file-private variable, and each later read returns that stored
 * instance. The path draws a frame with rounded top corners and a thin bar near its top. At its
 * base sits a solid block cut by three vertical slots, and even-odd filling turns the overlapping
 * subpaths into this single shape.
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
 * Stays null until the first read of Department24. It is private to this file, so the variables
 * with the same name in the other icon files are separate storage.
 */
private var icon: ImageVector? = null

val ResourceHolder.Department24: ImageVector
    get() {
        // After the first build this returns the stored vector, so the builder below runs only
        // when nothing is cached yet.
        icon?.let { return it }

        val iconSize = 24f
        val imageVector = ImageVector.Builder(
            name = "Department24",
            defaultWidth = iconSize.dp,
            defaultHeight = iconSize.dp,
            viewportWidth = iconSize,
            viewportHeight = iconSize
        ).apply {
            // EvenOdd fills areas covered an odd number of times. The outer outline (radius 3)
            // minus the inner one (radius 2) leaves a 1-unit border, but the inner one skips a
            // notch at x 5 to 19, y 10 to 20, so that block stays filled. The three slots inside
            // it, x 6 to 8, 9 to 15 and 16 to 18, are covered a third time and become holes. The
            // bar at y 7 to 8 lies inside the inner outline, so it is filled again.
            path(
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(20f, 4f)
                horizontalLineTo(4f)
                curveTo(2.343f, 4f, 1f, 5.343f, 1f, 7f)
                verticalLineTo(21f)
                horizontalLineTo(23f)
                verticalLineTo(7f)
                curveTo(23f, 5.343f, 21.657f, 4f, 20f, 4f)
                close()
                moveTo(9f, 20f)
                verticalLineTo(11f)
                horizontalLineTo(15f)
                verticalLineTo(20f)
                horizontalLineTo(9f)
                close()
                moveTo(22f, 7f)
                verticalLineTo(20f)
                horizontalLineTo(19f)
                verticalLineTo(12f)
                curveTo(19f, 10.895f, 18.105f, 10f, 17f, 10f)
                horizontalLineTo(16f)
                horizontalLineTo(8f)
                horizontalLineTo(7f)
                curveTo(5.895f, 10f, 5f, 10.895f, 5f, 12f)
                verticalLineTo(20f)
                horizontalLineTo(2f)
                verticalLineTo(7f)
                curveTo(2f, 5.895f, 2.895f, 5f, 4f, 5f)
                horizontalLineTo(20f)
                curveTo(21.105f, 5f, 22f, 5.895f, 22f, 7f)
                close()
                moveTo(18f, 12f)
                verticalLineTo(20f)
                horizontalLineTo(16f)
                verticalLineTo(11f)
                horizontalLineTo(17f)
                curveTo(17.552f, 11f, 18f, 11.448f, 18f, 12f)
                close()
                moveTo(7f, 11f)
                curveTo(6.448f, 11f, 6f, 11.448f, 6f, 12f)
                verticalLineTo(20f)
                horizontalLineTo(8f)
                verticalLineTo(11f)
                horizontalLineTo(7f)
                close()
                moveTo(18f, 7f)
                curveTo(18.276f, 7f, 18.5f, 7.224f, 18.5f, 7.5f)
                curveTo(18.5f, 7.776f, 18.276f, 8f, 18f, 8f)
                lineTo(6f, 8f)
                curveTo(5.724f, 8f, 5.5f, 7.776f, 5.5f, 7.5f)
                curveTo(5.5f, 7.224f, 5.724f, 7f, 6f, 7f)
                horizontalLineTo(18f)
                close()
            }
        }.build()
        // Stored before returning so the next read takes the early return.
        icon = imageVector
        return imageVector
    }

private fun preview() {
}
