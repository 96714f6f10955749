/*
 * Builds a 20×20 black clock icon on first read: a ring with an L-shaped pair of hands. It keeps
 * the icon in this file's private cachedIcon, so every later read of Clock20 returns that same
 * instance without rebuilding.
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

val ResourceHolder.Clock20: ImageVector
    get() {
        cachedIcon?.let { return it }
        return ImageVector.Builder(
            name = "Clock20",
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
                // These are the hands. A vertical bar at x 9–10 runs from y 5 down to the centre,
                // and a horizontal bar at y 10–11 runs out to x 13. Each is 1 unit thick, with
                // rounded outer ends of radius 0.5 (control offset 0.2761 = 0.5 × 0.5523).
                moveTo(10f, 10f)
                lineTo(12.5f, 10f)
                curveTo(12.7761f, 10f, 13f, 10.2239f, 13f, 10.5f)
                curveTo(13f, 10.7761f, 12.7761f, 11f, 12.5f, 11f)
                lineTo(9.5f, 11f)
                curveTo(9.2239f, 11f, 9f, 10.7761f, 9f, 10.5f)
                lineTo(9f, 5.5f)
                curveTo(9f, 5.2239f, 9.2239f, 5f, 9.5f, 5f)
                curveTo(9.7761f, 5f, 10f, 5.2239f, 10f, 5.5f)
                lineTo(10f, 10f)
                close()
                // This is the face: a radius-7 circle running bottom, right, top, left, and below
                // it a radius-8 circle running bottom, left, top, right. The opposite directions
                // let NonZero fill only the 1-unit band between them. The hands, inside radius 7,
                // still fill, because the two circles cancel there.
                moveTo(10f, 17f)
                curveTo(13.866f, 17f, 17f, 13.866f, 17f, 10f)
                curveTo(17f, 6.134f, 13.866f, 3f, 10f, 3f)
                curveTo(6.134f, 3f, 3f, 6.134f, 3f, 10f)
                curveTo(3f, 13.866f, 6.134f, 17f, 10f, 17f)
                close()
                moveTo(10f, 18f)
                curveTo(5.5817f, 18f, 2f, 14.4183f, 2f, 10f)
                curveTo(2f, 5.5817f, 5.5817f, 2f, 10f, 2f)
                curveTo(14.4183f, 2f, 18f, 5.5817f, 18f, 10f)
                curveTo(18f, 14.4183f, 14.4183f, 18f, 10f, 18f)
                close()
            }
        }.build().also {
            cachedIcon = it
        }
    }
