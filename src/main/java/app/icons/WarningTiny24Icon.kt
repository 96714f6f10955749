/*
 * Provides a 24 by 24 ImageVector of two stacked rounded bars, built on the first read of the
 * ResourceHolder extension property and kept in a file-private variable. The bars are separate
 * closed subpaths filled with the even-odd rule. Because they do not overlap, each bar fills
 * solid.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * This is one file-level cache shared by all receivers. It stays null until the getter first
 * builds the icon.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.WarningTiny24: ImageVector
    get() {
        // Once the icon is built, each later read returns it here.
        cachedIcon?.let { return it }

        // Initialize the ImageVector for icon: warning_tiny24
        val newIcon = ImageVector.Builder(
            name           = "WarningTiny24",
            defaultWidth   = 24.dp,
            defaultHeight  = 24.dp,
            viewportWidth  = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The upper bar spans x 11 to 13 and y 6 to 13. Its corners have radius 0.5,
                    // made by cubics whose control points sit 0.224 from each end, about 0.5 times
                    // 0.5523. verticalLineTo and horizontalLineTo take absolute coordinates and
                    // need only the axis that changes.
                    moveTo(11.5f, 6.0f)
                    curveTo(11.2240f, 6.0f, 11.0f, 6.2240f, 11.0f, 6.5f)
                    verticalLineTo(12.5f)
                    curveTo(11.0f, 12.7760f, 11.2240f, 13.0f, 11.5f, 13.0f)
                    horizontalLineTo(12.5f)
                    curveTo(12.7760f, 13.0f, 13.0f, 12.7760f, 13.0f, 12.5f)
                    verticalLineTo(6.5f)
                    curveTo(13.0f, 6.2240f, 12.7760f, 6.0f, 12.5f, 6.0f)
                    horizontalLineTo(11.5f)
                    close()
                    // The lower bar has the same width and spans y 15 to 17, leaving a 2-unit gap
                    // below the upper bar.
                    moveTo(11.5f, 15.0f)
                    curveTo(11.2240f, 15.0f, 11.0f, 15.2240f, 11.0f, 15.5f)
                    verticalLineTo(16.5f)
                    curveTo(11.0f, 16.7760f, 11.2240f, 17.0f, 11.5f, 17.0f)
                    horizontalLineTo(12.5f)
                    curveTo(12.7760f, 17.0f, 13.0f, 16.7760f, 13.0f, 16.5f)
                    verticalLineTo(15.5f)
                    curveTo(13.0f, 15.2240f, 12.7760f, 15.0f, 12.5f, 15.0f)
                    horizontalLineTo(11.5f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
                strokeLineMiter = 4.0f
            )
        }.build()

        // The icon is saved here so that later reads skip the build.
        cachedIcon = newIcon

        return newIcon
    }

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.warningTiny24Preview() {
}
