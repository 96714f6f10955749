/*
 * Builds a 24 by 24 dp black vector once and caches it in this file's private cachedIcon, so later
 * calls return that instance. It draws a rounded-rectangle frame, a bar beneath it, a triangle
 * outline and two corner marks. All of these shapes sit in one NonZero path, where holes come from
 * contours traced in the opposite direction to the shape around them.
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

/**
 * Provides the Tv24 icon, built once and cached.
 */
public fun ResourceHolder.getTv24(): ImageVector {
    // The local val allows a smart cast to non-null, which the mutable top-level var does not.
    val cached = cachedIcon
    if (cached != null) {
        return cached
    }

    val icon = ImageVector.Builder(
        name = "Tv24",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero,
        ) {
            // Outer frame edge: x 0 to 24, y 3 to 18, corner radius 2.5, traced clockwise on
            // screen (right, down, left, up).
            moveTo(21.5f, 3f)
            curveTo(22.8807f, 3f, 24f, 4.1193f, 24f, 5.5f)
            lineTo(24f, 15.5f)
            curveTo(24f, 16.8807f, 22.8807f, 18f, 21.5f, 18f)
            lineTo(2.5f, 18f)
            curveTo(1.1193f, 18f, 0f, 16.8807f, 0f, 15.5f)
            lineTo(0f, 5.5f)
            curveTo(0f, 4.1193f, 1.1193f, 3f, 2.5f, 3f)
            lineTo(21.5f, 3f)
            close()
            // Inner edge: x 1 to 23, y 4 to 17, corner radius 1.5, traced the other way, so
            // NonZero leaves it empty and the frame is 1 unit thick.
            moveTo(21.5f, 4f)
            lineTo(2.5f, 4f)
            curveTo(1.6716f, 4f, 1f, 4.6716f, 1f, 5.5f)
            lineTo(1f, 15.5f)
            curveTo(1f, 16.3284f, 1.6716f, 17f, 2.5f, 17f)
            lineTo(21.5f, 17f)
            curveTo(22.3284f, 17f, 23f, 16.3284f, 23f, 15.5f)
            lineTo(23f, 5.5f)
            curveTo(23f, 4.6716f, 22.3284f, 4f, 21.5f, 4f)
            close()
            // Bar below the frame: x 5 to 19, y 19 to 20, with half-circle ends of radius 0.5.
            moveTo(18.5f, 19f)
            curveTo(18.7761f, 19f, 19f, 19.2239f, 19f, 19.5f)
            curveTo(19f, 19.7761f, 18.7761f, 20f, 18.5f, 20f)
            lineTo(5.5f, 20f)
            curveTo(5.2239f, 20f, 5f, 19.7761f, 5f, 19.5f)
            curveTo(5f, 19.2239f, 5.2239f, 19f, 5.5f, 19f)
            lineTo(18.5f, 19f)
            close()
            // L-shaped bar, 1 unit wide, in the inner bottom-right corner, running from (21.5, 13)
            // down and left to (19.5, 15.5). The contour starting at (4.5, 5) is its mirror in the
            // top-left corner.
            moveTo(21.5f, 13f)
            curveTo(21.7761f, 13f, 22f, 13.2239f, 22f, 13.5f)
            lineTo(22f, 13.5f)
            lineTo(22f, 14.5f)
            curveTo(22f, 15.3284f, 21.3284f, 16f, 20.5f, 16f)
            lineTo(20.5f, 16f)
            lineTo(19.5f, 16f)
            curveTo(19.2239f, 16f, 19f, 15.7761f, 19f, 15.5f)
            curveTo(19f, 15.2239f, 19.2239f, 15f, 19.5f, 15f)
            lineTo(19.5f, 15f)
            lineTo(20.5f, 15f)
            curveTo(20.7761f, 15f, 21f, 14.7761f, 21f, 14.5f)
            lineTo(21f, 14.5f)
            lineTo(21f, 13.5f)
            curveTo(21f, 13.2239f, 21.2239f, 13f, 21.5f, 13f)
            close()
            // Triangle with rounded corners pointing right, with vertices near (10, 7.5), (16,
            // 10.5) and (10, 13.5).
            moveTo(10.7572f, 7.0713f)
            lineTo(15.7572f, 10.0713f)
            curveTo(16.0809f, 10.2655f, 16.0809f, 10.7345f, 15.7572f, 10.9287f)
            lineTo(10.7572f, 13.9287f)
            curveTo(10.424f, 14.1287f, 10f, 13.8886f, 10f, 13.5f)
            lineTo(10f, 7.5f)
            curveTo(10f, 7.1114f, 10.424f, 6.8713f, 10.7572f, 7.0713f)
            close()
            // Inner triangle (11, 8.38), (11, 12.62), (14.53, 10.5) runs against the outer one,
            // leaving a triangular outline instead of a solid shape.
            moveTo(11f, 8.3831f)
            lineTo(11f, 12.6169f)
            lineTo(14.5282f, 10.5f)
            lineTo(11f, 8.3831f)
            close()
            moveTo(4.5f, 5f)
            curveTo(4.7761f, 5f, 5f, 5.2239f, 5f, 5.5f)
            curveTo(5f, 5.7761f, 4.7761f, 6f, 4.5f, 6f)
            lineTo(4.5f, 6f)
            lineTo(3.5f, 6f)
            curveTo(3.2239f, 6f, 3f, 6.2239f, 3f, 6.5f)
            lineTo(3f, 6.5f)
            lineTo(3f, 7.5f)
            curveTo(3f, 7.7761f, 2.7761f, 8f, 2.5f, 8f)
            curveTo(2.2239f, 8f, 2f, 7.7761f, 2f, 7.5f)
            lineTo(2f, 7.5f)
            lineTo(2f, 6.5f)
            curveTo(2f, 5.6716f, 2.6716f, 5f, 3.5f, 5f)
            lineTo(3.5f, 5f)
            close()
        }
    }.build()

    // Stored only after build() succeeds, so a failure leaves the cache null and the next call
    // rebuilds.
    cachedIcon = icon

    return icon
}

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.previewTv24() {
}

private fun previewContent() {
}
