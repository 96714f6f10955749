/*
 * Defines a 24-by-24 dp vector icon as an extension property on ResourceHolder, built once with
 * ImageVector.Builder and then served from a file-level cache. The single filled path draws a
 * three-quarter ring, one viewport unit thick and centred at (12,12), with rounded ends and its
 * gap in the upper-right quadrant.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Private to this file, so it caches only this icon; it stays null until the first read of
 * Loader24.
 */
private var cachedIcon: ImageVector? = null

public val ResourceHolder.Loader24: ImageVector
    get() {
        // Every read after the first returns the same ImageVector instead of building the path
        // again.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "Loader24",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Traces the inner edge at radius 8 from (20,12) round to (12,4), then a radius-0.5
            // cap out to (12,3). The outer edge at radius 9 runs back round to (21,12), and a
            // second cap returns to the start; the fill between the two edges forms the ring.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
                pathBuilder = {
                    moveTo(20.0f, 12.0f)
                    curveTo(20.0f, 16.4183f, 16.4183f, 20.0f, 12.0f, 20.0f)
                    curveTo(7.5817f, 20.0f, 4.0f, 16.4183f, 4.0f, 12.0f)
                    curveTo(4.0f, 7.5817f, 7.5817f, 4.0f, 12.0f, 4.0f)
                    curveTo(12.2761f, 4.0f, 12.5f, 3.7761f, 12.5f, 3.5f)
                    curveTo(12.5f, 3.2239f, 12.2761f, 3.0f, 12.0f, 3.0f)
                    curveTo(7.0294f, 3.0f, 3.0f, 7.0294f, 3.0f, 12.0f)
                    curveTo(3.0f, 16.9706f, 7.0294f, 21.0f, 12.0f, 21.0f)
                    curveTo(16.9706f, 21.0f, 21.0f, 16.9706f, 21.0f, 12.0f)
                    curveTo(21.0f, 11.7239f, 20.7761f, 11.5f, 20.5f, 11.5f)
                    curveTo(20.2239f, 11.5f, 20.0f, 11.7239f, 20.0f, 12.0f)
                    close()
                }
            )
        }.build()
        return cachedIcon!!
    }

private fun Preview() {
}
