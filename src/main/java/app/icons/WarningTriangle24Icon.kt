/*
 * Supplies a 24 by 24 dp vector image as a ResourceHolder extension property, built on the first
 * read and then returned from the file-level variable. One black path draws a triangle outline
 * with rounded corners, a triangular hole traced in the opposite direction so non-zero winding
 * leaves only the border, and two rounded rectangles inside the hole near x 12: a tall bar and a
 * square below it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built once on first access, then reused.
private var warningTriangle24: ImageVector? = null

val ResourceHolder.WarningTriangle24: ImageVector
    get() {
        warningTriangle24?.let { return it }
        return ImageVector.Builder("WarningTriangle24", 24.dp, 24.dp, 24f, 24f).apply {
            path(fill = SolidColor(Color(0xff000000)), fillAlpha = 1f, strokeAlpha = 1f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter) {
                // Outer triangle, clockwise: from just right of the apex down the right edge to
                // (21.875, 19.274), across the bottom at y 21.035, up the left edge, with short
                // curves rounding each corner.
                moveTo(12.995f, 2.519f)
                lineTo(13.068f, 2.639f)
                lineTo(21.875f, 19.274f)
                curveTo(21.966f, 19.447f, 22.014f, 19.64f, 22.014f, 19.836f)
                curveTo(22.014f, 20.451f, 21.551f, 20.958f, 20.954f, 21.028f)
                lineTo(20.814f, 21.035f)
                horizontalLineTo(3.2f)
                curveTo(3.005f, 21.035f, 2.812f, 20.988f, 2.639f, 20.896f)
                curveTo(2.095f, 20.608f, 1.863f, 19.961f, 2.081f, 19.402f)
                lineTo(2.14f, 19.274f)
                lineTo(10.947f, 2.639f)
                curveTo(11.059f, 2.426f, 11.233f, 2.252f, 11.446f, 2.14f)
                curveTo(11.99f, 1.852f, 12.655f, 2.024f, 12.995f, 2.519f)
                close()
                // Inner triangle with apex (12.007, 3.2) and base at y 19.836, traced
                // counter-clockwise, so its interior is cut out and the border between the two
                // outlines remains.
                moveTo(12.007f, 3.2f)
                lineTo(3.2f, 19.836f)
                horizontalLineTo(20.814f)
                lineTo(12.007f, 3.2f)
                close()
                // Square from x 10.808 to 13.208 and y 16.236 to 18.635, about 2.4 units a side,
                // with corner radius 0.6 (control offset 0.6 × 0.5523 ≈ 0.331, so 12.608 + 0.331 =
                // 12.939); wound clockwise inside the hole, it is filled again.
                moveTo(12.608f, 16.236f)
                curveTo(12.939f, 16.236f, 13.208f, 16.504f, 13.208f, 16.836f)
                verticalLineTo(18.035f)
                curveTo(13.208f, 18.367f, 12.939f, 18.635f, 12.608f, 18.635f)
                horizontalLineTo(11.408f)
                curveTo(11.077f, 18.635f, 10.808f, 18.367f, 10.808f, 18.035f)
                verticalLineTo(16.836f)
                curveTo(10.808f, 16.504f, 11.077f, 16.236f, 11.408f, 16.236f)
                horizontalLineTo(12.608f)
                close()
                // Bar of the same width from y 7.836 to 14.436, 6.6 units tall, with the same
                // corners; its centre x of 12.008 lines up with the inner apex.
                moveTo(12.608f, 7.836f)
                curveTo(12.939f, 7.836f, 13.208f, 8.104f, 13.208f, 8.436f)
                verticalLineTo(13.835f)
                curveTo(13.208f, 14.167f, 12.939f, 14.436f, 12.608f, 14.436f)
                horizontalLineTo(11.408f)
                curveTo(11.077f, 14.436f, 10.808f, 14.167f, 10.808f, 13.835f)
                verticalLineTo(8.436f)
                curveTo(10.808f, 8.104f, 11.077f, 7.836f, 11.408f, 7.836f)
                horizontalLineTo(12.608f)
                close()
            }
        }.build().also { warningTriangle24 = it }
    }
