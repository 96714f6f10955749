/*
 * Supplies a 24 by 24 black vector icon as a ResourceHolder extension property. The ImageVector is
 * built on first read and cached in the file-private variable. One NonZero path holds every shape:
 * a ring with two thin bars touching its inner edge, a hollow rotated square with a short stroke
 * inside, and two rounded bars at the left. Each hollow comes from an inner contour wound opposite
 * to its outer one, so the windings cancel inside.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access, then reused.
private var icon: ImageVector? = null

/**
 * The cache is file-level, so every receiver gets the same instance, and the receiver itself is
 * never read.
 */
val ResourceHolder.ServiceCarry24: ImageVector
    get() {
        // The !! is required because a mutable top-level var cannot be smart-cast after a null
        // check.
        if (icon != null) { return icon!! }
        icon = ImageVector.Builder(
            name = "ServiceCarry24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With stroke null, only the black fill is drawn and the stroke width, cap, join and
            // miter settings have no effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // This bar starts on the ring's inner circle: (13.0859, 17.0018) is 2.0 from the
                // centre (13, 19). The first curves follow that circle before the bar runs to a
                // rounded tip near (1, 5.5).
                moveTo(13.0859f, 17.0018f)
                curveTo(13.0574f, 17.0006f, 13.0288f, 17.0f, 13.0f, 17.0f)
                curveTo(12.6527f, 17.0f, 12.3261f, 17.0885f, 12.0414f, 17.2442f)
                lineTo(4.7107f, 6.4637f)
                lineTo(1.4293f, 5.995f)
                curveTo(1.1559f, 5.9559f, 0.966f, 5.7027f, 1.005f, 5.4293f)
                curveTo(1.0441f, 5.1559f, 1.2973f, 4.966f, 1.5707f, 5.005f)
                lineTo(5.0707f, 5.505f)
                curveTo(5.21f, 5.5249f, 5.3344f, 5.6025f, 5.4135f, 5.7188f)
                lineTo(13.0859f, 17.0018f)
                lineTo(13.0859f, 17.0018f)
                close()
                // This second bar is also anchored at radius 2: its offset (1.2228, -1.5828) from
                // the centre gives 1.495 + 2.505 = 4.0 squared.
                moveTo(14.2228f, 17.4172f)
                lineTo(22.2227f, 12.084f)
                curveTo(22.4524f, 11.9308f, 22.7628f, 11.9929f, 22.916f, 12.2226f)
                curveTo(23.0692f, 12.4524f, 23.0071f, 12.7628f, 22.7773f, 12.916f)
                lineTo(14.8376f, 18.2092f)
                curveTo(14.7024f, 17.8956f, 14.4894f, 17.6235f, 14.2228f, 17.4172f)
                lineTo(14.2228f, 17.4172f)
                close()
                // This is the outer edge of the square, traced top, right, bottom, left, which is
                // clockwise on screen; the short curves round its corners.
                moveTo(16.9111f, 3.7154f)
                lineTo(21.4111f, 10.2154f)
                curveTo(21.5683f, 10.4424f, 21.5116f, 10.7539f, 21.2846f, 10.9111f)
                lineTo(14.7846f, 15.4111f)
                curveTo(14.5576f, 15.5683f, 14.2461f, 15.5116f, 14.0889f, 15.2846f)
                lineTo(9.5889f, 8.7846f)
                curveTo(9.4317f, 8.5576f, 9.4884f, 8.2461f, 9.7154f, 8.0889f)
                lineTo(16.2154f, 3.5889f)
                curveTo(16.4424f, 3.4317f, 16.7539f, 3.4884f, 16.9111f, 3.7154f)
                close()
                // The inner edge is traced top, left, bottom, right, the opposite way, so NonZero
                // leaves its inside empty and only a 1-unit outline is filled.
                moveTo(16.3735f, 4.6957f)
                lineTo(10.6957f, 8.6265f)
                lineTo(14.6265f, 14.3043f)
                lineTo(20.3043f, 10.3735f)
                lineTo(16.3735f, 4.6957f)
                close()
                // This pill spans x 2–4 and y 9–10. Its control offset of 0.2761 (0.5 − 0.2239) is
                // 0.5523 × radius 0.5, the usual cubic quarter-circle.
                moveTo(2.5f, 10.0f)
                curveTo(2.2239f, 10.0f, 2.0f, 9.7761f, 2.0f, 9.5f)
                curveTo(2.0f, 9.2239f, 2.2239f, 9.0f, 2.5f, 9.0f)
                lineTo(3.5f, 9.0f)
                curveTo(3.7761f, 9.0f, 4.0f, 9.2239f, 4.0f, 9.5f)
                curveTo(4.0f, 9.7761f, 3.7761f, 10.0f, 3.5f, 10.0f)
                lineTo(2.5f, 10.0f)
                close()
                moveTo(2.5f, 13.0f)
                curveTo(2.2239f, 13.0f, 2.0f, 12.7761f, 2.0f, 12.5f)
                curveTo(2.0f, 12.2239f, 2.2239f, 12.0f, 2.5f, 12.0f)
                lineTo(5.5f, 12.0f)
                curveTo(5.7761f, 12.0f, 6.0f, 12.2239f, 6.0f, 12.5f)
                curveTo(6.0f, 12.7761f, 5.7761f, 13.0f, 5.5f, 13.0f)
                lineTo(2.5f, 13.0f)
                close()
                moveTo(13.1f, 6.8f)
                curveTo(12.9343f, 6.5791f, 12.9791f, 6.2657f, 13.2f, 6.1f)
                curveTo(13.4209f, 5.9343f, 13.7343f, 5.9791f, 13.9f, 6.2f)
                lineTo(15.4f, 8.2f)
                curveTo(15.5657f, 8.4209f, 15.5209f, 8.7343f, 15.3f, 8.9f)
                curveTo(15.0791f, 9.0657f, 14.7657f, 9.0209f, 14.6f, 8.8f)
                lineTo(13.1f, 6.8f)
                close()
                // This is a radius-3 circle at (13, 19), traced clockwise; 1.6569 = 3 × 0.5523.
                moveTo(13.0f, 16.0f)
                curveTo(14.6569f, 16.0f, 16.0f, 17.3431f, 16.0f, 19.0f)
                curveTo(16.0f, 20.6569f, 14.6569f, 22.0f, 13.0f, 22.0f)
                curveTo(11.3431f, 22.0f, 10.0f, 20.6569f, 10.0f, 19.0f)
                curveTo(10.0f, 17.3431f, 11.3431f, 16.0f, 13.0f, 16.0f)
                close()
                // This radius-2 circle has the same centre and is traced counterclockwise, which
                // cuts the hole and leaves a ring 1 unit wide.
                moveTo(13.0f, 17.0f)
                curveTo(11.8954f, 17.0f, 11.0f, 17.8954f, 11.0f, 19.0f)
                curveTo(11.0f, 20.1046f, 11.8954f, 21.0f, 13.0f, 21.0f)
                curveTo(14.1046f, 21.0f, 15.0f, 20.1046f, 15.0f, 19.0f)
                curveTo(15.0f, 17.8954f, 14.1046f, 17.0f, 13.0f, 17.0f)
                close()
            }
        }.build()
        return icon!!
    }

fun ResourceHolder.previewServiceCarry24() {}

private fun noOp() {}
