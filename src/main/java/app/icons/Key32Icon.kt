/*
 * Builds a 32-by-32 filled black vector of a key-shaped outline, a round bow with a stepped shaft,
 * plus a small ring in the bow, and caches it file-privately. All five contours live in one path
 * with NonZero filling, and each inner contour winds opposite its outer one, which is what turns
 * the solid shapes into outlines. The getter builds once, stores the result through also(), and
 * every later call returns that same instance whatever the receiver.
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

public fun ResourceHolder.getKey32Icon(): ImageVector {
    // Returns the stored vector on every call after the first, skipping the builder entirely.
    cachedIcon?.let { return it }
    return ImageVector.Builder(
        name = "Key32",
        defaultWidth = 32.dp,
        defaultHeight = 32.dp,
        viewportWidth = 32f,
        viewportHeight = 32f
    ).path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero
    ) {
        // Outer contour: a bow of radius 7.5 centred at (20.5, 11.5), then a shaft running
        // down-left through notches to the corner at (5, 28).
        moveTo(16.3536f, 21.8536f)
        curveTo(16.2598f, 21.9473f, 16.1326f, 22.0f, 16.0f, 22.0f)
        lineTo(13.5f, 22.0f)
        lineTo(13.5f, 25.0f)
        curveTo(13.5f, 25.2761f, 13.2761f, 25.5f, 13.0f, 25.5f)
        lineTo(10.5f, 25.5f)
        lineTo(10.5f, 27.5f)
        curveTo(10.5f, 27.7761f, 10.2761f, 28.0f, 10.0f, 28.0f)
        lineTo(5.5f, 28.0f)
        curveTo(5.2239f, 28.0f, 5.0f, 27.7761f, 5.0f, 27.5f)
        lineTo(5.0f, 22.5f)
        curveTo(5.0f, 22.3591f, 5.0594f, 22.2248f, 5.1637f, 22.13f)
        lineTo(13.6051f, 14.456f)
        curveTo(13.2081f, 13.531f, 13.0f, 12.5299f, 13.0f, 11.5f)
        curveTo(13.0f, 7.3579f, 16.3579f, 4.0f, 20.5f, 4.0f)
        curveTo(24.6421f, 4.0f, 28.0f, 7.3579f, 28.0f, 11.5f)
        curveTo(28.0f, 15.6421f, 24.6421f, 19.0f, 20.5f, 19.0f)
        curveTo(20.096f, 19.0f, 19.6958f, 18.968f, 19.3023f, 18.9048f)
        lineTo(16.3536f, 21.8536f)
        close()

        // Inner contour traces the same shape 1 unit inside, in the opposite direction, so under
        // NonZero filling it cancels the interior and leaves a 1-unit outline; reversing its point
        // order would fill the key solid.
        moveTo(18.7798f, 18.0131f)
        curveTo(18.8977f, 17.8951f, 19.0668f, 17.8438f, 19.2304f, 17.8762f)
        curveTo(19.6453f, 17.9583f, 20.0698f, 18.0f, 20.5f, 18.0f)
        curveTo(24.0899f, 18.0f, 27.0f, 15.0899f, 27.0f, 11.5f)
        curveTo(27.0f, 7.9101f, 24.0899f, 5.0f, 20.5f, 5.0f)
        curveTo(16.9101f, 5.0f, 14.0f, 7.9101f, 14.0f, 11.5f)
        curveTo(14.0f, 12.5055f, 14.2281f, 13.4774f, 14.661f, 14.3596f)
        curveTo(14.7591f, 14.5594f, 14.7132f, 14.8f, 14.5485f, 14.9498f)
        lineTo(6.0f, 22.7212f)
        lineTo(6.0f, 27.0f)
        lineTo(9.5f, 27.0f)
        lineTo(9.5f, 25.0f)
        curveTo(9.5f, 24.7239f, 9.7239f, 24.5f, 10.0f, 24.5f)
        lineTo(12.5f, 24.5f)
        lineTo(12.5f, 21.5f)
        curveTo(12.5f, 21.2239f, 12.7239f, 21.0f, 13.0f, 21.0f)
        lineTo(15.7929f, 21.0f)
        lineTo(18.7798f, 18.0131f)
        close()

        // Circle of radius 2.5 at (22.5, 9.5); the radius 1.5 circle after it winds the other way,
        // so together they fill only a 1-unit ring.
        moveTo(25.0f, 9.5f)
        curveTo(25.0f, 10.8807f, 23.8807f, 12.0f, 22.5f, 12.0f)
        curveTo(21.1193f, 12.0f, 20.0f, 10.8807f, 20.0f, 9.5f)
        curveTo(20.0f, 8.1193f, 21.1193f, 7.0f, 22.5f, 7.0f)
        curveTo(23.8807f, 7.0f, 25.0f, 8.1193f, 25.0f, 9.5f)
        close()
        moveTo(24.0f, 9.5f)
        curveTo(24.0f, 8.6716f, 23.3284f, 8.0f, 22.5f, 8.0f)
        curveTo(21.6716f, 8.0f, 21.0f, 8.6716f, 21.0f, 9.5f)
        curveTo(21.0f, 10.3284f, 21.6716f, 11.0f, 22.5f, 11.0f)
        curveTo(23.3284f, 11.0f, 24.0f, 10.3284f, 24.0f, 9.5f)
        close()
    }.build().also { cachedIcon = it }
}

public fun ResourceHolder.previewKey32Icon() {
}

private fun noOp() {
}
