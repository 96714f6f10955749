/*
 * Builds the X24 image on first read, a 24 dp black shape made only of straight segments in two
 * closed subpaths, and caches it for all later reads. The first subpath is the outer outline
 * spanning x 4 to 20.941 and y 3 to 21; the second traces a narrow band from (6.033, 4.17) to
 * (18.895, 19.883).
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * File-private, separate from the other icon files' caches.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.X24: ImageVector
    get() {
        // The local copy makes the smart cast after the null check possible.
        var icon = cachedIcon
        if (icon != null) return icon
        icon = ImageVector.Builder(
            name = "X24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            // Opaque black fill and no stroke, so the stroke values have no effect.
            path(
                name = "",
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4f
            ) {
                moveTo(14.082f, 10.622f)
                lineTo(20.389f, 3.0f)
                horizontalLineTo(18.895f)
                lineTo(13.418f, 9.618f)
                lineTo(9.045f, 3.0f)
                horizontalLineTo(4.0f)
                lineTo(10.614f, 13.007f)
                lineTo(4.0f, 21.0f)
                horizontalLineTo(5.495f)
                lineTo(11.278f, 14.011f)
                lineTo(15.896f, 21.0f)
                horizontalLineTo(20.941f)
                lineTo(14.082f, 10.622f)
                horizontalLineTo(14.082f)
                close()
                // Second subpath: its two long edges run from (6.033, 4.17) and (8.329, 4.17) down
                // to (16.6, 19.883) and (18.895, 19.883), each edge bending slightly at its middle
                // point.
                moveTo(12.035f, 13.096f)
                lineTo(11.365f, 12.099f)
                lineTo(6.033f, 4.17f)
                horizontalLineTo(8.329f)
                lineTo(12.632f, 10.569f)
                lineTo(13.302f, 11.566f)
                lineTo(18.895f, 19.883f)
                horizontalLineTo(16.6f)
                lineTo(12.035f, 13.096f)
                verticalLineTo(13.096f)
                close()
            }
        }.build()
        cachedIcon = icon
        return icon
    }
