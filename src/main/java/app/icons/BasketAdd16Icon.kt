/*
 * Builds a 16 by 16 vector icon from one filled path and exposes it through an extension property
 * on ResourceHolder. The first read assembles the path with PathBuilder, wraps it in an
 * ImageVector and stores it in a file-private variable, and later reads return that stored
 * instance. The path has four closed subpaths: an outline that includes two wheel rims, two small
 * circles that cut holes in those rims, and a separate plus sign.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * The cache is top-level and private, so it is one per file rather than one per ResourceHolder:
 * every receiver gets the same ImageVector, and null only means the icon has not been built yet.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.BasketAdd16: ImageVector
    get() {
        // Every read after the first one returns here and skips building the path.
        cachedIcon?.let { return it }

        // Initialize the ImageVector for icon: basket_add
        val newIcon = ImageVector.Builder(
            name           = "BasketAdd16",
            defaultWidth   = 16.dp,
            defaultHeight  = 16.dp,
            viewportWidth  = 16f,
            viewportHeight = 16f
        ).apply {
            // Viewport and default size are both 16, so at default size one path unit is 1 dp; the
            // point (8.5, 5.5) lands 8.5 dp right and 5.5 dp down.
            addPath(
                pathData = PathBuilder().apply {
                    // The main outline is one closed contour that runs along a frame 1 unit thick,
                    // so the area it encloses stays empty. Rounded ends such as the one from (6,
                    // 2) to (6, 3) are half circles of radius 0.5, made of two cubics whose
                    // control points sit 0.2761 from the ends, which is 0.5 times the usual 0.5523
                    // circle factor.
                    moveTo(2.5f, 0.0f)
                    curveTo(2.7368f, 0.0f, 2.9412f, 0.1662f, 2.9895f, 0.398f)
                    lineTo(3.323f, 2.0f)
                    lineTo(6.0f, 2.0f)
                    curveTo(6.2761f, 2.0f, 6.5f, 2.2239f, 6.5f, 2.5f)
                    curveTo(6.5f, 2.7761f, 6.2761f, 3.0f, 6.0f, 3.0f)
                    lineTo(3.531f, 3.0f)
                    lineTo(4.781f, 9.0f)
                    lineTo(12.0958f, 9.0f)
                    lineTo(13.3815f, 3.0f)
                    lineTo(11.0f, 3.0f)
                    curveTo(10.7239f, 3.0f, 10.5f, 2.7761f, 10.5f, 2.5f)
                    curveTo(10.5f, 2.2239f, 10.7239f, 2.0f, 11.0f, 2.0f)
                    lineTo(14.0f, 2.0f)
                    curveTo(14.3183f, 2.0f, 14.5556f, 2.2935f, 14.4889f, 2.6048f)
                    lineTo(12.9889f, 9.6048f)
                    curveTo(12.9395f, 9.8353f, 12.7358f, 10.0f, 12.5f, 10.0f)
                    lineTo(4.989f, 10.0f)
                    lineTo(5.4066f, 12.0f)
                    lineTo(12.0f, 12.0f)
                    lineTo(12.0f, 12.0f)
                    // This is a wheel rim: a circle of radius 2 about (12, 14), drawn as cubics
                    // with control offsets of 1.1051, which is 2 times 0.5523.
                    curveTo(13.1051f, 12.0f, 14.0f, 12.8949f, 14.0f, 14.0f)
                    curveTo(14.0f, 15.1051f, 13.1051f, 16.0f, 12.0f, 16.0f)
                    curveTo(10.8949f, 16.0f, 10.0f, 15.1051f, 10.0f, 14.0f)
                    curveTo(10.0f, 13.6355f, 10.0973f, 13.2939f, 10.2675f, 12.9997f)
                    lineTo(6.7325f, 12.9997f)
                    curveTo(6.9027f, 13.2939f, 7.0f, 13.6355f, 7.0f, 14.0f)
                    curveTo(7.0f, 15.1051f, 6.1051f, 16.0f, 5.0f, 16.0f)
                    curveTo(3.8949f, 16.0f, 3.0f, 15.1051f, 3.0f, 14.0f)
                    curveTo(3.0f, 13.1025f, 3.5902f, 12.3437f, 4.4039f, 12.0902f)
                    lineTo(2.0934f, 1.0f)
                    lineTo(0.5f, 1.0f)
                    curveTo(0.2239f, 1.0f, 0.0f, 0.7761f, 0.0f, 0.5f)
                    curveTo(0.0f, 0.2239f, 0.2239f, 0.0f, 0.5f, 0.0f)
                    lineTo(2.5f, 0.0f)
                    close()
                    // This is a radius 1 circle about (5, 14), drawn top, left, bottom, right.
                    // That runs opposite to the rim around it, so the default nonzero fill rule
                    // leaves it as a hole in the left wheel.
                    moveTo(5.0f, 13.0f)
                    curveTo(4.4471f, 13.0f, 4.0f, 13.4471f, 4.0f, 14.0f)
                    curveTo(4.0f, 14.5529f, 4.4471f, 15.0f, 5.0f, 15.0f)
                    curveTo(5.5529f, 15.0f, 6.0f, 14.5529f, 6.0f, 14.0f)
                    curveTo(6.0f, 13.4471f, 5.5529f, 13.0f, 5.0f, 13.0f)
                    close()
                    // This is the same hole for the right wheel, about (12, 14), drawn in the same
                    // opposite direction.
                    moveTo(12.0f, 13.0f)
                    curveTo(11.4471f, 13.0f, 11.0f, 13.4471f, 11.0f, 14.0f)
                    curveTo(11.0f, 14.5529f, 11.4471f, 15.0f, 12.0f, 15.0f)
                    curveTo(12.5529f, 15.0f, 13.0f, 14.5529f, 13.0f, 14.0f)
                    curveTo(13.0f, 13.4471f, 12.5529f, 13.0f, 12.0f, 13.0f)
                    close()
                    // The plus sign is centred on (8.5, 5.5), with bars 1 unit thick spanning 6.5
                    // to 10.5 across and 3.5 to 7.5 down. Its width matches the open span of the
                    // top rim between x 6.5 and 10.5. It overlaps no other subpath, so it fills
                    // solid.
                    moveTo(8.5f, 3.5f)
                    curveTo(8.7761f, 3.5f, 9.0f, 3.7239f, 9.0f, 4.0f)
                    lineTo(9.0f, 4.999f)
                    lineTo(10.0f, 5.0f)
                    curveTo(10.2761f, 5.0f, 10.5f, 5.2239f, 10.5f, 5.5f)
                    curveTo(10.5f, 5.7761f, 10.2761f, 6.0f, 10.0f, 6.0f)
                    lineTo(9.0f, 5.999f)
                    lineTo(9.0f, 7.0f)
                    curveTo(9.0f, 7.2761f, 8.7761f, 7.5f, 8.5f, 7.5f)
                    curveTo(8.2239f, 7.5f, 8.0f, 7.2761f, 8.0f, 7.0f)
                    lineTo(8.0f, 5.999f)
                    lineTo(7.0f, 6.0f)
                    curveTo(6.7239f, 6.0f, 6.5f, 5.7761f, 6.5f, 5.5f)
                    curveTo(6.5f, 5.2239f, 6.7239f, 5.0f, 7.0f, 5.0f)
                    lineTo(8.0f, 4.999f)
                    lineTo(8.0f, 4.0f)
                    curveTo(8.0f, 3.7239f, 8.2239f, 3.5f, 8.5f, 3.5f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                strokeLineMiter = 4.0f
            )
        }.build()

        // The icon is stored before it is returned, so the next read takes the early exit above.
        cachedIcon = newIcon

        return newIcon
    }

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.basketAdd16Preview() {
}
