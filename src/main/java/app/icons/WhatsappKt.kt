/*
 * Builds a 24 by 24 dp vector from two black paths and caches it in this file's private
 * cachedIcon, so later calls return the stored instance. The first path fills a single closed
 * handset shape. The second draws a round speech-bubble ring with a tail toward the bottom-left
 * corner. Both paths are added to one builder in order, so the second is drawn over the first.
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
 * Provides the Whatsapp24 icon, built once and cached.
 */
public fun ResourceHolder.getWhatsapp24(): ImageVector {
    val cached = cachedIcon
    if (cached != null) {
        return cached
    }

    // Viewport and default size match, so one path unit is one dp at the default size.
    val icon = ImageVector.Builder(
        name = "Whatsapp24",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        // NonZero is enough here because this path has one contour and no holes.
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
            // Handset outline: it starts at the top end near (8.9, 7.2), sweeps down and right
            // along the curved body to the other end near (16.9, 15.3), and returns along the
            // inner edge.
            moveTo(8.86f, 7.234f)
            curveTo(8.595f, 7.234f, 8.341f, 7.339f, 8.153f, 7.527f)
            lineTo(7.739f, 7.941f)
            curveTo(7.553f, 8.127f, 7.417f, 8.361f, 7.333f, 8.638f)
            curveTo(7.195f, 9.098f, 7.208f, 9.666f, 7.369f, 10.302f)
            curveTo(7.531f, 10.937f, 7.838f, 11.625f, 8.269f, 12.317f)
            curveTo(8.699f, 13.009f, 9.244f, 13.689f, 9.863f, 14.308f)
            curveTo(10.483f, 14.927f, 11.162f, 15.471f, 11.855f, 15.901f)
            curveTo(12.547f, 16.331f, 13.234f, 16.637f, 13.87f, 16.798f)
            curveTo(14.505f, 16.958f, 15.072f, 16.969f, 15.531f, 16.831f)
            curveTo(15.804f, 16.748f, 16.035f, 16.613f, 16.219f, 16.431f)
            lineTo(16.224f, 16.426f)
            lineTo(16.639f, 16.012f)
            curveTo(16.826f, 15.825f, 16.931f, 15.57f, 16.931f, 15.305f)
            // verticalLineTo and horizontalLineTo take absolute coordinates. Here x stays at
            // 16.931 while y moves to 15.026.
            verticalLineTo(15.026f)
            curveTo(16.931f, 14.595f, 16.656f, 14.213f, 16.248f, 14.077f)
            lineTo(15.396f, 13.793f)
            curveTo(15.037f, 13.674f, 14.641f, 13.767f, 14.373f, 14.035f)
            lineTo(14.103f, 14.305f)
            curveTo(14.011f, 14.397f, 13.894f, 14.465f, 13.757f, 14.507f)
            curveTo(13.527f, 14.576f, 13.243f, 14.571f, 12.926f, 14.491f)
            curveTo(12.608f, 14.41f, 12.264f, 14.257f, 11.918f, 14.042f)
            curveTo(11.572f, 13.827f, 11.232f, 13.555f, 10.922f, 13.246f)
            curveTo(10.613f, 12.936f, 10.341f, 12.596f, 10.125f, 12.25f)
            curveTo(9.91f, 11.904f, 9.756f, 11.56f, 9.675f, 11.243f)
            curveTo(9.595f, 10.925f, 9.589f, 10.641f, 9.658f, 10.411f)
            curveTo(9.699f, 10.273f, 9.767f, 10.156f, 9.859f, 10.064f)
            lineTo(10.13f, 9.792f)
            curveTo(10.398f, 9.524f, 10.492f, 9.128f, 10.372f, 8.769f)
            lineTo(10.088f, 7.918f)
            curveTo(9.952f, 7.509f, 9.57f, 7.234f, 9.14f, 7.234f)
            horizontalLineTo(8.86f)
            close()
        }
        // EvenOdd fills only points enclosed an odd number of times, so the second contour becomes
        // a hole whatever direction it runs, leaving a 1-unit ring. strokeLineMiter is not passed,
        // so path()'s default applies; with stroke = null it is not drawn anyway.
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // Outer bubble: a near-circle of radius about 10 around (12, 12), whose tail comes to
            // a point at (2, 22) between (3.5, 17) and (7, 20.5).
            moveTo(3.5f, 17f)
            lineTo(3.395f, 16.825f)
            curveTo(2.482f, 15.304f, 2f, 13.563f, 2f, 11.789f)
            curveTo(2f, 6.383f, 6.383f, 2f, 11.789f, 2f)
            horizontalLineTo(12f)
            curveTo(17.523f, 2f, 22f, 6.477f, 22f, 12f)
            verticalLineTo(12.211f)
            curveTo(22f, 17.618f, 17.618f, 22f, 12.211f, 22f)
            curveTo(10.437f, 22f, 8.696f, 21.518f, 7.175f, 20.605f)
            lineTo(7f, 20.5f)
            lineTo(2f, 22f)
            lineTo(3.5f, 17f)
            close()
            // Inner bubble, 1 unit inside the outer one: radius about 9, with its tail point at
            // (3.49, 20.51).
            moveTo(3.491f, 20.508f)
            lineTo(4.585f, 16.864f)
            lineTo(4.252f, 16.31f)
            curveTo(3.433f, 14.944f, 3f, 13.382f, 3f, 11.789f)
            curveTo(3f, 6.935f, 6.935f, 3f, 11.789f, 3f)
            horizontalLineTo(12f)
            curveTo(16.971f, 3f, 21f, 7.029f, 21f, 12f)
            verticalLineTo(12.211f)
            curveTo(21f, 17.065f, 17.065f, 21f, 12.211f, 21f)
            curveTo(10.618f, 21f, 9.055f, 20.567f, 7.69f, 19.747f)
            lineTo(7.136f, 19.415f)
            lineTo(3.491f, 20.508f)
            close()
        }
    }.build()

    // Stored only after build() returns, so an exception leaves the cache null and the next call
    // builds again.
    cachedIcon = icon

    return icon
}

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.previewWhatsapp24() {
}

private fun previewContent() {
}
