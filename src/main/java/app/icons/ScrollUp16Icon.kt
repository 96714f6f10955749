/*
 * Builds and caches, on the first read, a 16 by 16 dp image of two identical upward-pointing
 * chevrons, one placed 5 units above the other. Each chevron is a closed band one unit wide,
 * filled solid by a single black path. The two subpaths do not overlap, so their winding has no
 * effect on the result.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * The receiver is ignored, so one cached vector serves every holder.
 */
public val ResourceHolder.ScrollUp16: ImageVector
    get() {
        // After the first build, the stored vector is returned directly.
        if (_ScrollUp16 != null) {
            return _ScrollUp16!!
        }
        _ScrollUp16 = Builder(name = "ScrollUp16", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f,
                viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                // This is the lower chevron. Its inner apex is at (8, 8.707), and its arm edges
                // lie on x + y = 16.707 and x + y = 15.2928. The gap of 1.4142 divided by √2 gives
                // a band width of 1.
                moveTo(3.1464f, 12.8536f)
                curveTo(3.32f, 13.0271f, 3.5894f, 13.0464f, 3.7843f, 12.9114f)
                lineTo(3.8536f, 12.8536f)
                lineTo(8.0f, 8.707f)
                lineTo(12.1464f, 12.8536f)
                curveTo(12.32f, 13.0271f, 12.5894f, 13.0464f, 12.7843f, 12.9114f)
                lineTo(12.8536f, 12.8536f)
                curveTo(13.0271f, 12.68f, 13.0464f, 12.4106f, 12.9114f, 12.2157f)
                lineTo(12.8536f, 12.1464f)
                lineTo(8.3536f, 7.6464f)
                curveTo(8.18f, 7.4729f, 7.9106f, 7.4536f, 7.7157f, 7.5886f)
                lineTo(7.6464f, 7.6464f)
                // This is the left outer edge running back down from the outer apex, which sits at
                // about (8, 7.5).
                lineTo(3.1464f, 12.1464f)
                // This rounds off the left free end with a cap of radius 0.5 around (3.5, 12.5),
                // joining (3.1464, 12.1464) to the starting point.
                curveTo(2.9512f, 12.3417f, 2.9512f, 12.6583f, 3.1464f, 12.8536f)
                close()
                // The upper chevron uses the lower one's coordinates shifted up by 5, for example
                // 12.8536 becomes 7.8536 and the apex 8.707 becomes 3.707.
                moveTo(3.1464f, 7.8536f)
                curveTo(3.32f, 8.0271f, 3.5894f, 8.0464f, 3.7843f, 7.9114f)
                lineTo(3.8536f, 7.8536f)
                lineTo(8.0f, 3.707f)
                lineTo(12.1464f, 7.8536f)
                curveTo(12.32f, 8.0271f, 12.5894f, 8.0464f, 12.7843f, 7.9114f)
                lineTo(12.8536f, 7.8536f)
                curveTo(13.0271f, 7.68f, 13.0464f, 7.4106f, 12.9114f, 7.2157f)
                lineTo(12.8536f, 7.1464f)
                lineTo(8.3536f, 2.6464f)
                curveTo(8.18f, 2.4729f, 7.9106f, 2.4536f, 7.7157f, 2.5886f)
                lineTo(7.6464f, 2.6464f)
                lineTo(3.1464f, 7.1464f)
                curveTo(2.9512f, 7.3417f, 2.9512f, 7.6583f, 3.1464f, 7.8536f)
                close()
            }
        }
        .build()
        // `!!` is needed because the mutable top-level cache is not smart-cast.
        return _ScrollUp16!!
    }

private var _ScrollUp16: ImageVector? = null

private fun Preview() {
}
