/*
 * Builds a 24×24 outlined shield with a padlock inside as a Compose ImageVector, cached in a
 * file-private field after the getter's first read. One NonZero path holds six subpaths. Each hole
 * comes from a subpath traced opposite to the one around it, so the winding count inside drops to
 * zero.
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

val ResourceHolder.`ShieldLock24`: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        val icon = ImageVector. Builder(
            name = "ShieldLock24",
        defaultWidth = 24.0f.dp,
        defaultHeight = 24.0f.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f).apply {
        path (
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeAlpha = 1.0f,
            fillAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Outer shield edge, traced clockwise on screen (top, right, bottom, left), with a
            // rounded point near (12, 22.9).
            moveTo(11.7871f, 1.0476f)
            curveTo(11.9219f, 0.9841f, 12.0781f, 0.9841f, 12.2129f, 1.0476f)
            // Each lineTo that repeats the preceding curve's end point adds a zero-length segment
            // and changes no filled area.
            lineTo(12.2129f, 1.0476f)
            lineTo(20.7129f, 5.0476f)
            curveTo(20.8881f, 5.1301f, 21.0f, 5.3063f, 21.0f, 5.5f)
            lineTo(21.0f, 5.5f)
            lineTo(21.0f, 12.5693f)
            curveTo(21.0f, 15.8014f, 19.2894f, 18.7922f, 16.5035f, 20.4309f)
            lineTo(16.5035f, 20.4309f)
            lineTo(12.507f, 22.7817f)
            curveTo(12.1941f, 22.9658f, 11.8059f, 22.9658f, 11.493f, 22.7817f)
            lineTo(11.493f, 22.7817f)
            lineTo(7.4965f, 20.4309f)
            curveTo(4.7106f, 18.7922f, 3.0f, 15.8014f, 3.0f, 12.5693f)
            lineTo(3.0f, 12.5693f)
            lineTo(3.0f, 5.5f)
            curveTo(3.0f, 5.3063f, 3.1119f, 5.1301f, 3.2871f, 5.0476f)
            lineTo(3.2871f, 5.0476f)
            close()
            // Inner shield edge, one unit inside the outer edge and traced counterclockwise (top,
            // left, bottom, right). This cuts it out and leaves a 1-unit outline.
            moveTo(12.0f, 2.052f)
            lineTo(3.999f, 5.817f)
            lineTo(4.0f, 12.5693f)
            curveTo(4.0f, 15.3511f, 5.4232f, 17.9321f, 7.7587f, 19.4191f)
            lineTo(7.7587f, 19.4191f)
            lineTo(8.0035f, 19.569f)
            lineTo(12.0f, 21.9198f)
            lineTo(15.9965f, 19.569f)
            curveTo(18.477f, 18.1099f, 20.0f, 15.447f, 20.0f, 12.5693f)
            lineTo(20.0f, 12.5693f)
            lineTo(19.999f, 5.816f)
            lineTo(12.0f, 2.052f)
            close()
            // Padlock body and shackle as one clockwise outline. The shackle top is a radius-3 arc
            // about (12, 9). The body spans x 7..17 and y 9..17 with radius-1 corners, where
            // 0.4477 = 1 − 0.5523, the usual cubic circle factor.
            moveTo(12.0f, 6.0f)
            curveTo(13.5977f, 6.0f, 14.9037f, 7.2489f, 14.9949f, 8.8237f)
            lineTo(15.0f, 9.0f)
            lineTo(16.0f, 9.0f)
            curveTo(16.5523f, 9.0f, 17.0f, 9.4477f, 17.0f, 10.0f)
            lineTo(17.0f, 10.0f)
            lineTo(17.0f, 16.0f)
            curveTo(17.0f, 16.5523f, 16.5523f, 17.0f, 16.0f, 17.0f)
            lineTo(16.0f, 17.0f)
            lineTo(8.0f, 17.0f)
            curveTo(7.4477f, 17.0f, 7.0f, 16.5523f, 7.0f, 16.0f)
            lineTo(7.0f, 16.0f)
            lineTo(7.0f, 10.0f)
            curveTo(7.0f, 9.4477f, 7.4477f, 9.0f, 8.0f, 9.0f)
            lineTo(8.0f, 9.0f)
            lineTo(9.0f, 9.0f)
            curveTo(9.0f, 7.3431f, 10.3431f, 6.0f, 12.0f, 6.0f)
            close()
            // Counterclockwise rectangle 8..16 × 10..16 that hollows the body, leaving a 1-unit
            // wall.
            moveTo(16.0f, 10.0f)
            lineTo(8.0f, 10.0f)
            lineTo(8.0f, 16.0f)
            lineTo(16.0f, 16.0f)
            lineTo(16.0f, 10.0f)
            close()
            // Keyhole: a radius-1 circle at (12, 12) running into a 1-unit-wide stem down to y =
            // 14, traced clockwise. It sits in the hollow where the winding is zero, so it is
            // filled.
            moveTo(12.0f, 11.0f)
            curveTo(12.5523f, 11.0f, 13.0f, 11.4477f, 13.0f, 12.0f)
            curveTo(13.0f, 12.3697f, 12.7994f, 12.6925f, 12.5011f, 12.8656f)
            lineTo(12.5f, 13.5f)
            curveTo(12.5f, 13.7761f, 12.2761f, 14.0f, 12.0f, 14.0f)
            curveTo(11.7239f, 14.0f, 11.5f, 13.7761f, 11.5f, 13.5f)
            lineTo(11.4999f, 12.8661f)
            curveTo(11.201f, 12.6932f, 11.0f, 12.3701f, 11.0f, 12.0f)
            curveTo(11.0f, 11.4477f, 11.4477f, 11.0f, 12.0f, 11.0f)
            close()
            // Shackle opening: a counterclockwise radius-2 arc over (12, 9), closed by the line y
            // = 9. It is cut out of the shackle, leaving a 1-unit band.
            moveTo(12.0f, 7.0f)
            curveTo(10.9456f, 7.0f, 10.0818f, 7.8159f, 10.0055f, 8.8507f)
            lineTo(10.0f, 9.0f)
            lineTo(14.0f, 9.0f)
            curveTo(14.0f, 7.8954f, 13.1046f, 7.0f, 12.0f, 7.0f)
            close()
        }

    }.build ()
    cachedIcon = icon
    return icon
}

// Intentionally empty.
fun ResourceHolder.`ShieldLockPreview24` () {
}
