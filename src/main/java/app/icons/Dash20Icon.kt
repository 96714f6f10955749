/*
 * Builds a 20×20 icon holding a single black horizontal bar on first read. It keeps the icon in
 * the file-private cachedIcon, so later reads get the cached instance back without running the
 * builder again.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var cachedIcon: ImageVector? = null

val ResourceHolder.Dash20: ImageVector
    get() {
        cachedIcon?.let { return it }
        return ImageVector.Builder(
            name = "Dash20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The bar spans x 6 to 14 and y 10 to 11. Its ends are half-ellipses 0.4444 wide
                // and 0.5 tall, not half-circles: 13.801 sits 0.2454 = 0.4444 × 0.5523 from
                // 13.5556. The last lineTo returns to the start, so close() adds no segment.
                moveTo(13.5556f, 10f)
                curveTo(13.801f, 10f, 14f, 10.2239f, 14f, 10.5f)
                curveTo(14f, 10.7761f, 13.801f, 11f, 13.5556f, 11f)
                lineTo(6.4444f, 11f)
                curveTo(6.199f, 11f, 6f, 10.7761f, 6f, 10.5f)
                curveTo(6f, 10.2239f, 6.199f, 10f, 6.4444f, 10f)
                lineTo(13.5556f, 10f)
                close()
            }
        }.build().also {
            cachedIcon = it
        }
    }
