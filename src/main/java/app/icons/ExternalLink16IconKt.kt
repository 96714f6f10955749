/*
 * Builds a 16 by 16 black-filled vector on first read and caches it, so later reads share one
 * ImageVector. There are two separate NonZero subpaths. One is a frame 1 unit thick spanning x 1
 * to 13 and y 3 to 15, open at its top right. The other is an arrow in the top-right corner.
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

public val ResourceHolder.ExternalLink16: ImageVector get() = cache ?: ImageVector.Builder("ExternalLink16", 16.dp, 16.dp, 16f, 16f).apply {
    // Stroke is null, so only the fill shows and the stroke settings are inert.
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
        // One contour traces the frame's inside edge, from the top stub at x 6.8511 down to y 14
        // and up the right side to y 9.6875. It then traces the outside edge back. Both stubs end
        // in round caps of radius 0.5.
        moveTo(6.3511f, 3f)
        curveTo(6.6272f, 3f, 6.8511f, 3.2239f, 6.8511f, 3.5f)
        curveTo(6.8511f, 3.7455f, 6.6742f, 3.9496f, 6.4409f, 3.9919f)
        lineTo(6.3511f, 4f)
        lineTo(2f, 4f)
        lineTo(2f, 14f)
        lineTo(12f, 14f)
        lineTo(12f, 9.6875f)
        curveTo(12f, 9.442f, 12.1769f, 9.2379f, 12.4101f, 9.1956f)
        lineTo(12.5f, 9.1875f)
        curveTo(12.7455f, 9.1875f, 12.9496f, 9.3644f, 12.9919f, 9.5976f)
        lineTo(13f, 9.6875f)
        lineTo(13f, 14.1919f)
        curveTo(13f, 14.6039f, 12.6917f, 14.9438f, 12.2932f, 14.9937f)
        lineTo(12.1919f, 15f)
        lineTo(1.8081f, 15f)
        curveTo(1.3961f, 15f, 1.0562f, 14.6917f, 1.0063f, 14.2932f)
        lineTo(1f, 14.1919f)
        lineTo(1f, 3.8081f)
        curveTo(1f, 3.3961f, 1.3083f, 3.0562f, 1.7068f, 3.0063f)
        lineTo(1.8081f, 3f)
        lineTo(6.3511f, 3f)
        close()

        // The arrow head's arms lie along x 14 to 15 and y 1 to 2. The shaft lies between x + y =
        // 15.292 and x + y = 16.706, so it is 1.414 / sqrt 2 = 1 unit wide.
        moveTo(14.5f, 1f)
        curveTo(14.7761f, 1f, 15f, 1.2239f, 15f, 1.5f)
        lineTo(15f, 1.5f)
        lineTo(15f, 7.5f)
        curveTo(15f, 7.7761f, 14.7761f, 8f, 14.5f, 8f)
        curveTo(14.2239f, 8f, 14f, 7.7761f, 14f, 7.5f)
        lineTo(14f, 7.5f)
        lineTo(14f, 2.706f)
        lineTo(7.8536f, 8.8536f)
        curveTo(7.68f, 9.0271f, 7.4106f, 9.0464f, 7.2157f, 8.9114f)
        lineTo(7.1464f, 8.8536f)
        curveTo(6.9512f, 8.6583f, 6.9512f, 8.3417f, 7.1464f, 8.1464f)
        lineTo(7.1464f, 8.1464f)
        lineTo(13.292f, 2f)
        lineTo(8.5f, 2f)
        curveTo(8.2545f, 2f, 8.0504f, 1.8231f, 8.0081f, 1.5899f)
        lineTo(8f, 1.5f)
        curveTo(8f, 1.2239f, 8.2239f, 1f, 8.5f, 1f)
        lineTo(8.5f, 1f)
        close()
    }
}.build().also { cache = it }
