/*
 * Supplies a 24 by 24 truck icon as an ImageVector on ResourceHolder, building it on first read
 * and reusing a file-private copy afterward. The path has five closed subpaths: one outer outline
 * around the box, the cab and the lower halves of both wheels, plus four inner contours. Each
 * inner contour winds opposite to the outer one, so the default nonzero fill leaves it as a hole
 * and the icon appears as lines about 1 unit wide.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * The cache lives at file level, so one ImageVector serves every ResourceHolder, and null means it
 * has not been built yet.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.Truck24: ImageVector
    get() {
        // On a cache hit, none of the path code below runs.
        cachedIcon?.let { return it }

        // Initialize the ImageVector for icon: truck24
        val newIcon = ImageVector.Builder(
            name           = "Truck24",
            defaultWidth   = 24.dp,
            defaultHeight  = 24.dp,
            viewportWidth  = 24f,
            viewportHeight = 24f
        ).apply {
            // Viewport and default size are both 24, so at default size each path unit maps to 1
            // dp.
            addPath(
                pathData = PathBuilder().apply {
                    // The cab window hole spans x 14 to 22 and y 8 to 16, with a sloped edge from
                    // (18.41, 8.19) to (21.89, 12.54). Its bottom arches up over the right wheel,
                    // between (15.17, 16) and (20.83, 16), to a top at y 14.
                    moveTo(21.5f, 16.0f)
                    curveTo(21.7761f, 16.0f, 22.0f, 15.7761f, 22.0f, 15.5f)
                    lineTo(22.0f, 12.8508f)
                    curveTo(22.0f, 12.7372f, 21.9614f, 12.6271f, 21.8904f, 12.5384f)
                    lineTo(18.4098f, 8.1877f)
                    curveTo(18.3149f, 8.069f, 18.1713f, 8.0f, 18.0194f, 8.0f)
                    lineTo(14.0f, 8.0f)
                    lineTo(14.0f, 16.0f)
                    lineTo(15.1706f, 16.0f)
                    curveTo(15.5861f, 14.8218f, 16.7083f, 14.0f, 18.0f, 14.0f)
                    curveTo(19.2917f, 14.0f, 20.4139f, 14.8218f, 20.8294f, 16.0f)
                    lineTo(21.5f, 16.0f)
                    close()
                    // The outer outline starts at (4, 17), goes up around the rounded box from (1,
                    // 5) to (14, 6.5), runs out along the cab slope to (23, 15.5) and returns
                    // along the bottom. The cubics starting at (21, 17) and (10, 17) trace the
                    // lower halves of radius 3 circles about (18, 17) and (7, 17).
                    moveTo(4.0f, 17.0f)
                    lineTo(2.5f, 17.0f)
                    curveTo(1.6716f, 17.0f, 1.0f, 16.3284f, 1.0f, 15.5f)
                    lineTo(1.0f, 6.5f)
                    curveTo(1.0f, 5.6716f, 1.6716f, 5.0f, 2.5f, 5.0f)
                    lineTo(12.5f, 5.0f)
                    curveTo(13.3284f, 5.0f, 14.0f, 5.6716f, 14.0f, 6.5f)
                    lineTo(14.0f, 7.0f)
                    lineTo(18.0194f, 7.0f)
                    curveTo(18.475f, 7.0f, 18.906f, 7.2071f, 19.1907f, 7.563f)
                    lineTo(22.6713f, 11.9137f)
                    curveTo(22.8841f, 12.1797f, 23.0f, 12.5102f, 23.0f, 12.8508f)
                    lineTo(23.0f, 15.5f)
                    curveTo(23.0f, 16.3284f, 22.3284f, 17.0f, 21.5f, 17.0f)
                    lineTo(21.0f, 17.0f)
                    curveTo(21.0f, 18.6571f, 19.6571f, 20.0f, 18.0f, 20.0f)
                    curveTo(16.3429f, 20.0f, 15.0f, 18.6571f, 15.0f, 17.0f)
                    lineTo(10.0f, 17.0f)
                    curveTo(10.0f, 18.6571f, 8.6571f, 20.0f, 7.0f, 20.0f)
                    curveTo(5.3429f, 20.0f, 4.0f, 18.6571f, 4.0f, 17.0f)
                    close()
                    // The box hole spans x 2 to 13 and y 6 to 16 and has rounded corners. Its
                    // bottom edge arches up to y 14 over the left wheel, between x 4.17 and 9.83.
                    moveTo(4.1706f, 16.0f)
                    curveTo(4.5824f, 14.8347f, 5.6935f, 14.0f, 7.0f, 14.0f)
                    curveTo(8.3065f, 14.0f, 9.4176f, 14.8347f, 9.8294f, 16.0f)
                    lineTo(13.0f, 16.0f)
                    lineTo(13.0f, 6.5f)
                    curveTo(13.0f, 6.2239f, 12.7761f, 6.0f, 12.5f, 6.0f)
                    lineTo(2.5f, 6.0f)
                    curveTo(2.2239f, 6.0f, 2.0f, 6.2239f, 2.0f, 6.5f)
                    lineTo(2.0f, 15.5f)
                    curveTo(2.0f, 15.7761f, 2.2239f, 16.0f, 2.5f, 16.0f)
                    lineTo(4.1706f, 16.0f)
                    close()
                    // These are the wheel hubs, radius 1 circles about (18, 17) and (7, 17).
                    // Together with the arches above and the outline's half circles below, each
                    // leaves a ring 2 units wide around its hub, since 3 minus 1 is 2.
                    moveTo(20.0f, 17.0f)
                    curveTo(20.0f, 15.8951f, 19.1049f, 15.0f, 18.0f, 15.0f)
                    curveTo(16.8951f, 15.0f, 16.0f, 15.8951f, 16.0f, 17.0f)
                    curveTo(16.0f, 18.1049f, 16.8951f, 19.0f, 18.0f, 19.0f)
                    curveTo(19.1049f, 19.0f, 20.0f, 18.1049f, 20.0f, 17.0f)
                    close()
                    moveTo(9.0f, 17.0f)
                    curveTo(9.0f, 15.8951f, 8.1049f, 15.0f, 7.0f, 15.0f)
                    curveTo(5.8951f, 15.0f, 5.0f, 15.8951f, 5.0f, 17.0f)
                    curveTo(5.0f, 18.1049f, 5.8951f, 19.0f, 7.0f, 19.0f)
                    curveTo(8.1049f, 19.0f, 9.0f, 18.1049f, 9.0f, 17.0f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                strokeLineMiter = 4.0f
            )
        }.build()

        // The icon is saved so that the early return serves it on every later read.
        cachedIcon = newIcon

        return newIcon
    }

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.truck24Preview() {
}
