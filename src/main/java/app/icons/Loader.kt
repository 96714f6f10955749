/*
 * Builds a 16 by 16 dp three-quarter ring with rounded ends as a Compose ImageVector on
 * ResourceHolder, built on the first read and then served from the file-private cache. A single
 * subpath traces the whole band, so no hole-cutting winding is involved.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

public val ResourceHolder.Loader16: ImageVector
    get() {
        val existing = cachedIcon
        if (existing != null) return existing
        return ImageVector.Builder(
                name = "Loader16",
                defaultWidth = 16.dp,
                defaultHeight = 16.dp,
                viewportWidth = 16f,
                viewportHeight = 16f
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    // Top end cap: a half circle of radius 0.5 from (8, 1) to (8, 2), whose
                    // control offset is 0.5 times about 0.5523, or 0.2761.
                    moveTo(8f, 1f)
                    curveTo(8.2761f, 1f, 8.5f, 1.2239f, 8.5f, 1.5f)
                    curveTo(8.5f, 1.7761f, 8.2761f, 2f, 8f, 2f)
                    // Inner arc of radius 6 around (8, 8): 6 times 0.5523 is 3.3137, so control x
                    // is 8 - 3.3137 = 4.6863; it sweeps left, down and right to (14, 8), leaving
                    // the top-right quarter open.
                    curveTo(4.6863f, 2f, 2f, 4.6863f, 2f, 8f)
                    curveTo(2f, 11.3137f, 4.6863f, 14f, 8f, 14f)
                    curveTo(11.3137f, 14f, 14f, 11.3137f, 14f, 8f)
                    curveTo(14f, 7.7239f, 14.2239f, 7.5f, 14.5f, 7.5f)
                    curveTo(14.7761f, 7.5f, 15f, 7.7239f, 15f, 8f)
                    // Outer arc of radius 7 runs back to the start; its offset 3.866 gives the
                    // 11.866 controls.
                    curveTo(15f, 11.866f, 11.866f, 15f, 8f, 15f)
                    curveTo(4.134f, 15f, 1f, 11.866f, 1f, 8f)
                    curveTo(1f, 4.134f, 4.134f, 1f, 8f, 1f)
                    close()
                }
            }.build().also { cachedIcon = it }
    }
