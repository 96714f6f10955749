/*
 * Builds a 16 by 16 vector from two separately filled black paths on first read and caches it for
 * later reads. Each path is one 45-degree bar with rounded ends, and the two bars lie parallel.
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

private var cache: ImageVector? = null

public val ResourceHolder.Grabber16: ImageVector get() = cache ?: ImageVector.Builder("Grabber16", 16.dp, 16.dp, 16f, 16f).apply {
    // EvenOdd gives the same result as NonZero here, since each path is a single non-crossing
    // contour and separate path() calls are filled independently.
    path(
        fill = SolidColor(Color(0xFF000000)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.EvenOdd
    ) {
        // This bar lies between x + y = 14.128 and x + y = 15.678, so it is 1.55 / sqrt 2, about
        // 1.1 units thick. Its straight edge is about 8.2 units long.
        moveTo(4.161f, 10.742f)
        curveTo(3.946f, 10.528f, 3.946f, 10.181f, 4.161f, 9.967f)
        lineTo(9.967f, 4.161f)
        curveTo(10.181f, 3.946f, 10.528f, 3.946f, 10.742f, 4.161f)
        curveTo(10.957f, 4.375f, 10.957f, 4.722f, 10.742f, 4.936f)
        lineTo(4.936f, 10.742f)
        curveTo(4.722f, 10.957f, 4.375f, 10.957f, 4.161f, 10.742f)
        close()
    }
    path(
        fill = SolidColor(Color(0xFF000000)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.EvenOdd
    ) {
        // Same thickness but shorter, about 5.1 units. Its near edge x + y = 18.516 leaves a gap
        // of 2.838 / sqrt 2, about 2 units, to the first bar.
        moveTo(7.452f, 11.839f)
        curveTo(7.237f, 11.625f, 7.237f, 11.278f, 7.452f, 11.064f)
        lineTo(11.064f, 7.452f)
        curveTo(11.278f, 7.237f, 11.625f, 7.237f, 11.839f, 7.452f)
        curveTo(12.054f, 7.666f, 12.054f, 8.013f, 11.839f, 8.227f)
        lineTo(8.227f, 11.839f)
        curveTo(8.013f, 12.054f, 7.666f, 12.054f, 7.452f, 11.839f)
        close()
    }
}.build().also { cache = it }
