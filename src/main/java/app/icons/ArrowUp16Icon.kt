/*
 * Builds a 16-by-16 upward chevron as a Compose ImageVector and exposes it as an extension
 * property on ResourceHolder. The getter returns the file-private cachedIcon once it is set. On
 * the first read it builds the vector and stores it through also, so later reads get the same
 * instance.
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

public val ResourceHolder.ArrowUp16: ImageVector
    get() {
        cachedIcon?.let { return it }
        // The viewport matches the default size, so one path unit is one dp when the icon is drawn
        // at 16.dp.
        return ImageVector.Builder(
                name = "ArrowUp16",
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
                    pathFillType = PathFillType.NonZero
                ) {
                    // One closed contour traces a band one unit thick. The outer edge is y = 12.29
                    // − x and the inner edge is y = 13.71 − x, which lie 1.414 / √2 = 1 apart. The
                    // arms end in half-circle caps of radius 0.5 around (3, 10) and (13, 10). The
                    // outer apex is rounded around (8, 5), and the inner apex is the sharp point
                    // (8, 5.7071), which is 0.5 × √2 below that centre.
                    moveTo(3.3536f, 10.3536f)
                    curveTo(3.1583f, 10.5488f, 2.8417f, 10.5488f, 2.6464f, 10.3536f)
                    curveTo(2.4512f, 10.1583f, 2.4512f, 9.8417f, 2.6464f, 9.6464f)
                    lineTo(7.6464f, 4.6464f)
                    curveTo(7.8417f, 4.4512f, 8.1583f, 4.4512f, 8.3536f, 4.6464f)
                    lineTo(13.3536f, 9.6464f)
                    curveTo(13.5488f, 9.8417f, 13.5488f, 10.1583f, 13.3536f, 10.3536f)
                    curveTo(13.1583f, 10.5488f, 12.8417f, 10.5488f, 12.6464f, 10.3536f)
                    lineTo(8.0f, 5.7071f)
                    lineTo(3.3536f, 10.3536f)
                    close()
                }
            }.build().also { cachedIcon = it }
    }
