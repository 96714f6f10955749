/*
 * Builds a 24 by 24 black-filled vector once and keeps it in a file-private cache, so every later
 * read returns the same ImageVector whichever ResourceHolder is the receiver. All shapes are
 * subpaths of one NonZero path. An inner subpath wound opposite to its outer one cuts a hole,
 * which is how each outline and ring gets its 1-unit thickness.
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

/**
 * Null until the first read. It is assigned only after build() returns, so a build that threw is
 * simply retried on the next read.
 */
private var cache: ImageVector? = null

/**
 * The arguments are the name, a 24 dp default width and height, then a 24 by 24 viewport;
 * coordinates below are viewport units scaled to the drawn size.
 */
public val ResourceHolder.CloudSoftware24: ImageVector get() = cache ?: ImageVector.Builder("CloudSoftware24", 24.dp, 24.dp, 24f, 24f).apply {
    // With stroke null only the fill is painted, so the line width, cap, join and miter settings
    // have no visible effect.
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
        // Clockwise outer contour. Its right edge follows the radius-5.5 circle around (17.5,
        // 13.5) from (17.5, 8) to (12, 13.5), so this fill never enters the ring's inner disc.
        moveTo(14.2785f, 4.1391f)
        curveTo(16.0537f, 4.5263f, 17.54f, 5.6889f, 18.3514f, 7.2871f)
        lineTo(18.7493f, 8.0709f)
        lineTo(17.8723f, 8.0124f)
        curveTo(17.7488f, 8.0041f, 17.6247f, 8f, 17.5f, 8f)
        curveTo(14.4624f, 8f, 12f, 10.4624f, 12f, 13.5f)
        curveTo(12f, 14.4797f, 12.256f, 15.4208f, 12.7355f, 16.2496f)
        lineTo(13.1696f, 17f)
        lineTo(4f, 17f)
        curveTo(1.7909f, 17f, 0f, 15.2091f, 0f, 13f)
        curveTo(0f, 10.7909f, 1.7909f, 9f, 4.0161f, 9.0003f)
        curveTo(4.0668f, 9.0019f, 4.1176f, 9.0043f, 4.1682f, 9.0075f)
        curveTo(4.4157f, 8.3021f, 4.9205f, 7.7084f, 5.5904f, 7.3521f)
        curveTo(6.2579f, 6.9971f, 7.029f, 6.9099f, 7.7499f, 7.0963f)
        curveTo(9.0232f, 4.7922f, 11.6717f, 3.5706f, 14.2785f, 4.1391f)
        close()

        // Counter-clockwise, so it cuts a hole 1 unit inside the contour above: the bottom is at y
        // 16 against 17, and the left side at x 1 against 0.
        moveTo(11f, 13.5f)
        curveTo(11f, 10.0741f, 13.6505f, 7.2672f, 17.0127f, 7.018f)
        curveTo(16.3013f, 6.061f, 15.2623f, 5.3772f, 14.0654f, 5.1161f)
        curveTo(11.769f, 4.6153f, 9.4337f, 5.7815f, 8.4545f, 7.9183f)
        lineTo(8.2499f, 8.3648f)
        lineTo(7.7998f, 8.1682f)
        curveTo(7.2401f, 7.9236f, 6.5993f, 7.9482f, 6.06f, 8.235f)
        curveTo(5.5206f, 8.5218f, 5.142f, 9.0394f, 5.0318f, 9.6402f)
        lineTo(4.9442f, 10.118f)
        lineTo(4.4641f, 10.0442f)
        curveTo(4.305f, 10.0198f, 4.1447f, 10.0049f, 4f, 10f)
        curveTo(2.3431f, 10f, 1f, 11.3431f, 1f, 13f)
        curveTo(1f, 14.6569f, 2.3431f, 16f, 4f, 16f)
        lineTo(11.4983f, 16f)
        curveTo(11.1716f, 15.2168f, 11f, 14.3706f, 11f, 13.5f)
        close()

        // Clockwise circle of radius 6.5; with the counter-clockwise radius-5.5 circle after it,
        // NonZero leaves a ring 1 unit wide.
        moveTo(17.5f, 20f)
        curveTo(13.9101f, 20f, 11f, 17.0899f, 11f, 13.5f)
        curveTo(11f, 9.9101f, 13.9101f, 7f, 17.5f, 7f)
        curveTo(21.0899f, 7f, 24f, 9.9101f, 24f, 13.5f)
        curveTo(24f, 17.0899f, 21.0899f, 20f, 17.5f, 20f)
        close()

        moveTo(17.5f, 19f)
        curveTo(20.5376f, 19f, 23f, 16.5376f, 23f, 13.5f)
        curveTo(23f, 10.4624f, 20.5376f, 8f, 17.5f, 8f)
        curveTo(14.4624f, 8f, 12f, 10.4624f, 12f, 13.5f)
        curveTo(12f, 16.5376f, 14.4624f, 19f, 17.5f, 19f)
        close()

        // Four quadrilaterals of about 1 by 3.9 units, set in opposite pairs around the small
        // ring; for example, (17.6919, 11.5091) to (19.0301, 7.8291) is 3.92 long.
        moveTo(18.6317f, 11.8508f)
        lineTo(17.6919f, 11.5091f)
        lineTo(19.0301f, 7.8291f)
        lineTo(19.9699f, 8.1709f)
        lineTo(18.6317f, 11.8508f)
        close()

        moveTo(15.9699f, 19.1709f)
        lineTo(15.0301f, 18.8291f)
        lineTo(16.3683f, 15.1492f)
        lineTo(17.3081f, 15.4909f)
        lineTo(15.9699f, 19.1709f)
        close()

        moveTo(19.1492f, 12.3683f)
        lineTo(22.8291f, 11.0301f)
        lineTo(23.1709f, 11.9699f)
        lineTo(19.4909f, 13.3081f)
        lineTo(19.1492f, 12.3683f)
        close()

        moveTo(12.1709f, 15.9699f)
        lineTo(11.8291f, 15.0301f)
        lineTo(15.5091f, 13.6919f)
        lineTo(15.8508f, 14.6317f)
        lineTo(12.1709f, 15.9699f)
        close()

        // The same hole rule at a smaller size: a radius-2.5 circle wound clockwise, then a
        // radius-1.5 circle wound counter-clockwise, both around (17.3291, 13.5301).
        moveTo(17.3291f, 16.0301f)
        curveTo(15.9484f, 16.0301f, 14.8291f, 14.9108f, 14.8291f, 13.5301f)
        curveTo(14.8291f, 12.1494f, 15.9484f, 11.0301f, 17.3291f, 11.0301f)
        curveTo(18.7098f, 11.0301f, 19.8291f, 12.1494f, 19.8291f, 13.5301f)
        curveTo(19.8291f, 14.9108f, 18.7098f, 16.0301f, 17.3291f, 16.0301f)
        close()

        moveTo(17.3291f, 15.0301f)
        curveTo(18.1576f, 15.0301f, 18.8291f, 14.3585f, 18.8291f, 13.5301f)
        curveTo(18.8291f, 12.7017f, 18.1576f, 12.0301f, 17.3291f, 12.0301f)
        curveTo(16.5007f, 12.0301f, 15.8291f, 12.7017f, 15.8291f, 13.5301f)
        curveTo(15.8291f, 14.3585f, 16.5007f, 15.0301f, 17.3291f, 15.0301f)
        close()
    }
}.build().also { cache = it }
