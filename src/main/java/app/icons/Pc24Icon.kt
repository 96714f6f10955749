/*
 * Builds a 24-by-24 outline of a screen on a stand beside a tall rounded case, as one filled
 * Compose ImageVector path exposed as an extension property on ResourceHolder. The file-private
 * cachedIcon holds the vector after the first read, and the getter returns it directly on later
 * reads. The path has seven subpaths. Hollow shapes come from tracing an inner contour in the
 * opposite direction to its outer one, which NonZero filling leaves empty.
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
 * Private at top level, so the cache belongs to this file alone even though other icon files use
 * the same name. It stays null until the getter first runs.
 */
private var cachedIcon: ImageVector? = null

public val ResourceHolder.Pc24: ImageVector
    get() {
        // Returns early from the getter, so the builder runs only while the cache is still null.
        cachedIcon?.let { return it }
        return ImageVector.Builder(
                name = "Pc24",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // The stroke is null, so the icon is fill only. The stroke width, cap, join and
                // miter values have no visible effect.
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
                    // Outer edge of the case, traced clockwise on screen from the top right. It
                    // spans x 14 to 24 and y 3 to 21, with corners of radius 1.4045 around centres
                    // such as (22.5955, 4.4045).
                    moveTo(22.5955f, 3.0f)
                    curveTo(23.3712f, 3.0f, 24.0f, 3.6288f, 24.0f, 4.4045f)
                    lineTo(24.0f, 4.4045f)
                    lineTo(24.0f, 19.5955f)
                    curveTo(24.0f, 20.3712f, 23.3712f, 21.0f, 22.5955f, 21.0f)
                    lineTo(22.5955f, 21.0f)
                    lineTo(15.4045f, 21.0f)
                    curveTo(14.6288f, 21.0f, 14.0f, 20.3712f, 14.0f, 19.5955f)
                    lineTo(14.0f, 19.5955f)
                    lineTo(14.0f, 4.4045f)
                    curveTo(14.0f, 3.6288f, 14.6288f, 3.0f, 15.4045f, 3.0f)
                    lineTo(15.4045f, 3.0f)
                    close()
                    // Screen and stand form one contour. The screen is a frame one unit thick, 0
                    // to 13.5 by 6 to 18 outside and 1 to 13 by 7 to 17 inside, with no right-hand
                    // side. Its top and bottom bars end in caps of radius 0.5 at x 13.5, half a
                    // unit left of the case. Below it, the neck spans x 9 to 10 and y 18 to 20,
                    // and the foot spans x 6 to 13 and y 20 to 21.
                    moveTo(13.0f, 6.0f)
                    curveTo(13.2761f, 6.0f, 13.5f, 6.2239f, 13.5f, 6.5f)
                    curveTo(13.5f, 6.7455f, 13.3231f, 6.9496f, 13.0899f, 6.9919f)
                    lineTo(13.0f, 7.0f)
                    lineTo(1.5f, 7.0f)
                    curveTo(1.2545f, 7.0f, 1.0504f, 7.1769f, 1.0081f, 7.4101f)
                    lineTo(1.0f, 7.5f)
                    lineTo(1.0f, 16.5f)
                    curveTo(1.0f, 16.7455f, 1.1769f, 16.9496f, 1.4101f, 16.9919f)
                    lineTo(1.5f, 17.0f)
                    lineTo(13.0f, 17.0f)
                    curveTo(13.2761f, 17.0f, 13.5f, 17.2239f, 13.5f, 17.5f)
                    curveTo(13.5f, 17.7455f, 13.3231f, 17.9496f, 13.0899f, 17.9919f)
                    lineTo(13.0f, 18.0f)
                    lineTo(10.0f, 18.0f)
                    lineTo(10.0f, 20.0f)
                    lineTo(12.5f, 20.0f)
                    curveTo(12.7761f, 20.0f, 13.0f, 20.2239f, 13.0f, 20.5f)
                    curveTo(13.0f, 20.7455f, 12.8231f, 20.9496f, 12.5899f, 20.9919f)
                    lineTo(12.5f, 21.0f)
                    lineTo(6.5f, 21.0f)
                    curveTo(6.2239f, 21.0f, 6.0f, 20.7761f, 6.0f, 20.5f)
                    curveTo(6.0f, 20.2545f, 6.1769f, 20.0504f, 6.4101f, 20.0081f)
                    lineTo(6.5f, 20.0f)
                    lineTo(9.0f, 20.0f)
                    lineTo(9.0f, 18.0f)
                    lineTo(1.5f, 18.0f)
                    curveTo(0.7203f, 18.0f, 0.0796f, 17.4051f, 0.0069f, 16.6445f)
                    lineTo(0.0f, 16.5f)
                    lineTo(0.0f, 7.5f)
                    curveTo(0.0f, 6.7203f, 0.5949f, 6.0796f, 1.3555f, 6.0069f)
                    lineTo(1.5f, 6.0f)
                    lineTo(13.0f, 6.0f)
                    close()
                    // Inner edge of the case, traced counterclockwise so NonZero leaves it hollow.
                    // It spans x 15 to 23 and y 4 to 20. Its corner radius of 0.4045 shares
                    // centres with the outer curves, so 1.4045 − 0.4045 gives a wall exactly one
                    // unit thick.
                    moveTo(22.5955f, 4.0f)
                    lineTo(15.4045f, 4.0f)
                    curveTo(15.1811f, 4.0f, 15.0f, 4.1811f, 15.0f, 4.4045f)
                    lineTo(15.0f, 4.4045f)
                    lineTo(15.0f, 19.5955f)
                    curveTo(15.0f, 19.8189f, 15.1811f, 20.0f, 15.4045f, 20.0f)
                    lineTo(15.4045f, 20.0f)
                    lineTo(22.5955f, 20.0f)
                    curveTo(22.8189f, 20.0f, 23.0f, 19.8189f, 23.0f, 19.5955f)
                    lineTo(23.0f, 19.5955f)
                    lineTo(23.0f, 4.4045f)
                    curveTo(23.0f, 4.1811f, 22.8189f, 4.0f, 22.5955f, 4.0f)
                    lineTo(22.5955f, 4.0f)
                    close()
                    // Two solid pills run from x 17 to 21, each one unit tall with half-circle
                    // ends of radius 0.5. This one spans y 14 to 15, and the next spans y 12 to
                    // 13.
                    moveTo(20.5f, 14.0f)
                    curveTo(20.7761f, 14.0f, 21.0f, 14.2239f, 21.0f, 14.5f)
                    curveTo(21.0f, 14.7455f, 20.8231f, 14.9496f, 20.5899f, 14.9919f)
                    lineTo(20.5f, 15.0f)
                    lineTo(17.5f, 15.0f)
                    curveTo(17.2239f, 15.0f, 17.0f, 14.7761f, 17.0f, 14.5f)
                    curveTo(17.0f, 14.2545f, 17.1769f, 14.0504f, 17.4101f, 14.0081f)
                    lineTo(17.5f, 14.0f)
                    lineTo(20.5f, 14.0f)
                    close()
                    moveTo(20.5f, 12.0f)
                    curveTo(20.7761f, 12.0f, 21.0f, 12.2239f, 21.0f, 12.5f)
                    curveTo(21.0f, 12.7455f, 20.8231f, 12.9496f, 20.5899f, 12.9919f)
                    lineTo(20.5f, 13.0f)
                    lineTo(17.5f, 13.0f)
                    curveTo(17.2239f, 13.0f, 17.0f, 12.7761f, 17.0f, 12.5f)
                    curveTo(17.0f, 12.2545f, 17.1769f, 12.0504f, 17.4101f, 12.0081f)
                    lineTo(17.5f, 12.0f)
                    lineTo(20.5f, 12.0f)
                    close()
                    // Outer edge of a small rounded box spanning x 17 to 21 and y 7 to 10. Its
                    // corner radius is 1.1706, since 19.8294 + 1.1706 = 21.
                    moveTo(19.8294f, 7.0f)
                    curveTo(20.4759f, 7.0f, 21.0f, 7.5241f, 21.0f, 8.1706f)
                    lineTo(21.0f, 8.1706f)
                    lineTo(21.0f, 8.8294f)
                    curveTo(21.0f, 9.4759f, 20.4759f, 10.0f, 19.8294f, 10.0f)
                    lineTo(19.8294f, 10.0f)
                    lineTo(18.1706f, 10.0f)
                    curveTo(17.5241f, 10.0f, 17.0f, 9.4759f, 17.0f, 8.8294f)
                    lineTo(17.0f, 8.8294f)
                    lineTo(17.0f, 8.1706f)
                    curveTo(17.0f, 7.5241f, 17.5241f, 7.0f, 18.1706f, 7.0f)
                    lineTo(18.1706f, 7.0f)
                    close()
                    // The box's hole spans x 18 to 20 and y 8 to 9 and is traced the other way
                    // round. Its corner radius of 0.1706 leaves the same one-unit wall (1.1706 −
                    // 0.1706).
                    moveTo(19.8294f, 8.0f)
                    lineTo(18.1706f, 8.0f)
                    curveTo(18.0764f, 8.0f, 18.0f, 8.0764f, 18.0f, 8.1706f)
                    lineTo(18.0f, 8.1706f)
                    lineTo(18.0f, 8.8294f)
                    curveTo(18.0f, 8.9236f, 18.0764f, 9.0f, 18.1706f, 9.0f)
                    lineTo(18.1706f, 9.0f)
                    lineTo(19.8294f, 9.0f)
                    curveTo(19.9236f, 9.0f, 20.0f, 8.9236f, 20.0f, 8.8294f)
                    lineTo(20.0f, 8.8294f)
                    lineTo(20.0f, 8.1706f)
                    curveTo(20.0f, 8.0764f, 19.9236f, 8.0f, 19.8294f, 8.0f)
                    lineTo(19.8294f, 8.0f)
                    close()
                }
            }.build().also { cachedIcon = it }
    }
