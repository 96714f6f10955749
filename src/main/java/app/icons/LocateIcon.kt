/*
 * Builds the Locate20 vector on first read of this ResourceHolder extension property and caches it
 * in the file-private cachedIcon for later reads. One path with the default non-zero fill rule
 * holds four subpaths centred on (10, 10), so the direction each is drawn in decides what is
 * filled. The result is a ring with four ticks, an empty band, a smaller ring and an empty centre.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.Locate20: ImageVector
    get() {
        cachedIcon?.let {
            return it
        }
        // Viewport and default size are both 20, so one path unit maps to one dp at the default
        // size.
        return ImageVector.Builder(
            name = "Locate20",
            defaultWidth = 20.0.dp,
            defaultHeight = 20.0.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f
            ) {
                // Drawn clockwise on screen (top, right, bottom, left): a circle of radius about 6
                // with four one-unit-wide bars reaching out to 2 and 18 on each axis, each bar
                // ending in a rounded tip of radius 0.5.
                moveTo(10f, 2f)
                curveTo(10.2761f, 2.0f, 10.5f, 2.2239f, 10.5f, 2.5f)
                lineTo(10.5009f, 4.0206f)
                curveTo(13.4154f, 4.2615f, 15.7391f, 6.5855f, 15.9795f, 9.5001f)
                lineTo(17.5f, 9.5f)
                curveTo(17.7761f, 9.5f, 18.0f, 9.7239f, 18.0f, 10.0f)
                curveTo(18.0f, 10.2761f, 17.7761f, 10.5f, 17.5f, 10.5f)
                lineTo(15.9794f, 10.5009f)
                curveTo(15.7385f, 13.4151f, 13.4151f, 15.7385f, 10.5009f, 15.9794f)
                lineTo(10.5f, 17.5f)
                curveTo(10.5f, 17.7761f, 10.2761f, 18.0f, 10.0f, 18.0f)
                curveTo(9.7239f, 18.0f, 9.5f, 17.7761f, 9.5f, 17.5f)
                lineTo(9.5001f, 15.9795f)
                curveTo(6.5855f, 15.7391f, 4.2615f, 13.4154f, 4.0206f, 10.5009f)
                lineTo(2.5f, 10.5f)
                curveTo(2.2239f, 10.5f, 2.0f, 10.2761f, 2.0f, 10.0f)
                curveTo(2.0f, 9.7239f, 2.2239f, 9.5f, 2.5f, 9.5f)
                lineTo(4.0205f, 9.5001f)
                curveTo(4.261f, 6.5851f, 6.5851f, 4.261f, 9.5001f, 4.0205f)
                lineTo(9.5f, 2.5f)
                curveTo(9.5f, 2.2239f, 9.7239f, 2.0f, 10.0f, 2.0f)
                close()

                // Radius 5, drawn counterclockwise, so its winding cancels the outer contour and
                // leaves a hole; drawing it clockwise would fill the whole disc instead.
                moveTo(10f, 5f)
                curveTo(7.2386f, 5.0f, 5.0f, 7.2386f, 5.0f, 10.0f)
                curveTo(5.0f, 12.7614f, 7.2386f, 15.0f, 10.0f, 15.0f)
                curveTo(12.7614f, 15.0f, 15.0f, 12.7614f, 15.0f, 10.0f)
                curveTo(15.0f, 7.2386f, 12.7614f, 5.0f, 10.0f, 5.0f)
                close()

                // Radius 3, clockwise again, so the winding inside it returns to one and this disc
                // is painted.
                moveTo(10f, 7f)
                curveTo(11.6569f, 7.0f, 13.0f, 8.3431f, 13.0f, 10.0f)
                curveTo(13.0f, 11.6569f, 11.6569f, 13.0f, 10.0f, 13.0f)
                curveTo(8.3431f, 13.0f, 7.0f, 11.6569f, 7.0f, 10.0f)
                curveTo(7.0f, 8.3431f, 8.3431f, 7.0f, 10.0f, 7.0f)
                close()

                // Radius 2, counterclockwise, bringing the winding back to zero: only the band
                // between radius 2 and 3 stays filled.
                moveTo(10f, 8f)
                curveTo(8.8954f, 8.0f, 8.0f, 8.8954f, 8.0f, 10.0f)
                curveTo(8.0f, 11.1046f, 8.8954f, 12.0f, 10.0f, 12.0f)
                curveTo(11.1046f, 12.0f, 12.0f, 11.1046f, 12.0f, 10.0f)
                curveTo(12.0f, 8.8954f, 11.1046f, 8.0f, 10.0f, 8.0f)
                close()
            }
        }.build().also { cachedIcon = it }
    }

private var cachedIcon: ImageVector? = null
