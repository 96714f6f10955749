/*
 * Builds a 20-by-20 ring, one unit thick and centred on (10, 10), as a Compose ImageVector. It is
 * exposed as an extension property on ResourceHolder and kept in the file-private cachedIcon after
 * the first read.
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

public val ResourceHolder.Radio20: ImageVector
    get() {
        cachedIcon?.let { return it }
        return ImageVector.Builder(
                name = "Radio20",
                defaultWidth = 20.dp,
                defaultHeight = 20.dp,
                viewportWidth = 20f,
                viewportHeight = 20f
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
                    // Inner circle of radius 7, traced counterclockwise on screen. Each quarter is
                    // a cubic whose control points sit 3.866 = 0.5523 × 7 from its end points, the
                    // usual Bézier circle approximation.
                    moveTo(10.0f, 3.0f)
                    curveTo(6.134f, 3.0f, 3.0f, 6.134f, 3.0f, 10.0f)
                    curveTo(3.0f, 13.866f, 6.134f, 17.0f, 10.0f, 17.0f)
                    curveTo(13.866f, 17.0f, 17.0f, 13.866f, 17.0f, 10.0f)
                    curveTo(17.0f, 6.134f, 13.866f, 3.0f, 10.0f, 3.0f)
                    close()
                    // Outer circle of radius 8, traced clockwise with handles of 4.4183 = 0.5523 ×
                    // 8. Running opposite to the inner circle is what makes NonZero fill leave the
                    // middle empty.
                    moveTo(10.0f, 2.0f)
                    curveTo(14.4183f, 2.0f, 18.0f, 5.5817f, 18.0f, 10.0f)
                    curveTo(18.0f, 14.4183f, 14.4183f, 18.0f, 10.0f, 18.0f)
                    curveTo(5.5817f, 18.0f, 2.0f, 14.4183f, 2.0f, 10.0f)
                    curveTo(2.0f, 5.5817f, 5.5817f, 2.0f, 10.0f, 2.0f)
                    close()
                }
            }.build().also { cachedIcon = it }
    }
