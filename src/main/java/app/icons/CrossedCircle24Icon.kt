/*
 * Builds a 24-by-24 vector image of a ring crossed by a diagonal bar and exposes it as an
 * extension property on ResourceHolder, cached in the file-private cachedIcon after the first
 * build. The path uses EvenOdd, so an area is filled only where an odd number of subpaths cover
 * it.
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

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

val ResourceHolder.CrossedCircle24: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) {
            return cached
        }
        val icon = ImageVector.Builder(
            name = "CrossedCircle24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The first inner half below runs the same way as the outer circle, so NonZero would
            // sum the windings to 2 there and fill the disk solid; EvenOdd makes it a hole
            // instead.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer circle of radius 10 about (12, 12); for example, (19.071, 4.929) lies
                // 7.071 from the center on each axis.
                moveTo(19.071f, 4.929f)
                curveTo(18.953f, 4.811f, 18.832f, 4.696f, 18.709f, 4.584f)
                curveTo(16.935f, 2.978f, 14.582f, 2f, 12f, 2f)
                curveTo(6.477f, 2f, 2f, 6.477f, 2f, 12f)
                curveTo(2f, 14.582f, 2.978f, 16.935f, 4.584f, 18.709f)
                curveTo(4.696f, 18.832f, 4.811f, 18.953f, 4.929f, 19.071f)
                curveTo(5.047f, 19.189f, 5.168f, 19.304f, 5.291f, 19.416f)
                curveTo(7.065f, 21.022f, 9.418f, 22f, 12f, 22f)
                curveTo(17.523f, 22f, 22f, 17.523f, 22f, 12f)
                curveTo(22f, 9.418f, 21.022f, 7.065f, 19.416f, 5.291f)
                curveTo(19.304f, 5.168f, 19.189f, 5.047f, 19.071f, 4.929f)
                close()
                // Upper-left part of the radius-9 disk, cut off by a chord from (18.001, 5.292) to
                // (5.292, 18.001).
                moveTo(18.001f, 5.292f)
                curveTo(16.408f, 3.866f, 14.306f, 3f, 12f, 3f)
                curveTo(7.029f, 3f, 3f, 7.029f, 3f, 12f)
                curveTo(3f, 14.306f, 3.866f, 16.408f, 5.292f, 18.001f)
                lineTo(18.001f, 5.292f)
                close()
                // Lower-right part, cut by a parallel chord offset by (0.707, 0.707), a
                // perpendicular distance of 1. The strip between the two chords stays covered only
                // by the outer circle, which forms a bar one unit wide.
                moveTo(5.999f, 18.708f)
                lineTo(18.708f, 5.999f)
                curveTo(20.134f, 7.592f, 21f, 9.694f, 21f, 12f)
                curveTo(21f, 16.971f, 16.971f, 21f, 12f, 21f)
                curveTo(9.694f, 21f, 7.592f, 20.134f, 5.999f, 18.708f)
                close()
            }
        }.build()
        cachedIcon = icon
        return icon
    }
