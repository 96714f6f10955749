/*
 * Builds a 20 by 20 black icon of two overlapping pages with folded corners once, and caches it
 * for every later read of the ResourceHolder property. All five contours share one path without a
 * fill type, so Compose's default nonzero winding decides which regions are solid. Each contour is
 * already a stroked line expanded into a filled 1-unit band.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var cachedIcon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val ResourceHolder.Copy20Icon: ImageVector get() {
    // Returns the already built vector; the builder below runs only while this is null.
    cachedIcon?.let { return it }

    val builder = ImageVector.Builder(
        name = "Copy20",
        defaultWidth = 20.dp,
        defaultHeight = 20.dp,
        viewportWidth = 20f,
        viewportHeight = 20f,
    )

    return builder.apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            // Back page outline: its left edge stops at y 4 and its bottom edge at x 13, so it
            // never runs under the front page, which spans x 2 to 12 and y 5 to 18.
            moveTo(8.0f, 3.0f)
            lineTo(8.0f, 4.0f)
            curveTo(8.0f, 4.2761f, 7.7761f, 4.5f, 7.5f, 4.5f)
            curveTo(7.2239f, 4.5f, 7.0f, 4.2761f, 7.0f, 4.0f)
            lineTo(7.0f, 2.5f)
            curveTo(7.0f, 2.2239f, 7.2239f, 2.0f, 7.5f, 2.0f)
            lineTo(12.5f, 2.0f)
            curveTo(12.6326f, 2.0f, 12.7598f, 2.0527f, 12.8536f, 2.1464f)
            lineTo(16.8536f, 6.1464f)
            curveTo(16.9473f, 6.2402f, 17.0f, 6.3674f, 17.0f, 6.5f)
            lineTo(17.0f, 14.5f)
            curveTo(17.0f, 14.7761f, 16.7761f, 15.0f, 16.5f, 15.0f)
            lineTo(13.0f, 15.0f)
            curveTo(12.7239f, 15.0f, 12.5f, 14.7761f, 12.5f, 14.5f)
            curveTo(12.5f, 14.2239f, 12.7239f, 14.0f, 13.0f, 14.0f)
            lineTo(16.0f, 14.0f)
            lineTo(16.0f, 6.7071f)
            lineTo(12.2929f, 3.0f)
            lineTo(8.0f, 3.0f)
            close()

            // Crease of the back page's folded corner, a 1-unit L from (12.5, 2) down to (12.5,
            // 6.5) and across to (16.5, 6.5).
            moveTo(13.0f, 6.0f)
            lineTo(16.5f, 6.0f)
            curveTo(16.7761f, 6.0f, 17.0f, 6.2239f, 17.0f, 6.5f)
            curveTo(17.0f, 6.7761f, 16.7761f, 7.0f, 16.5f, 7.0f)
            lineTo(12.5f, 7.0f)
            curveTo(12.2239f, 7.0f, 12.0f, 6.7761f, 12.0f, 6.5f)
            lineTo(12.0f, 2.5f)
            curveTo(12.0f, 2.2239f, 12.2239f, 2.0f, 12.5f, 2.0f)
            curveTo(12.7761f, 2.0f, 13.0f, 2.2239f, 13.0f, 2.5f)
            lineTo(13.0f, 6.0f)
            close()

            // Outer contour of the front page, traced clockwise on screen (right, down, left, up).
            moveTo(7.8536f, 5.1464f)
            lineTo(11.8536f, 9.1464f)
            curveTo(11.9473f, 9.2402f, 12.0f, 9.3674f, 12.0f, 9.5f)
            lineTo(12.0f, 17.5f)
            curveTo(12.0f, 17.7761f, 11.7761f, 18.0f, 11.5f, 18.0f)
            lineTo(2.5f, 18.0f)
            curveTo(2.2239f, 18.0f, 2.0f, 17.7761f, 2.0f, 17.5f)
            lineTo(2.0f, 5.5f)
            curveTo(2.0f, 5.2239f, 2.2239f, 5.0f, 2.5f, 5.0f)
            lineTo(7.5f, 5.0f)
            curveTo(7.6326f, 5.0f, 7.7598f, 5.0527f, 7.8536f, 5.1464f)
            close()

            // This inner contour runs counter-clockwise, opposite to the outer one, so under
            // nonzero winding it cancels the fill and leaves a hollow frame 1 unit thick (x 2 to 3
            // and x 11 to 12).
            moveTo(7.2929f, 6.0f)
            lineTo(3.0f, 6.0f)
            lineTo(3.0f, 17.0f)
            lineTo(11.0f, 17.0f)
            lineTo(11.0f, 9.7071f)
            lineTo(7.2929f, 6.0f)
            close()

            moveTo(8.0f, 9.0f)
            lineTo(11.5f, 9.0f)
            curveTo(11.7761f, 9.0f, 12.0f, 9.2239f, 12.0f, 9.5f)
            curveTo(12.0f, 9.7761f, 11.7761f, 10.0f, 11.5f, 10.0f)
            lineTo(7.5f, 10.0f)
            curveTo(7.2239f, 10.0f, 7.0f, 9.7761f, 7.0f, 9.5f)
            lineTo(7.0f, 5.5f)
            curveTo(7.0f, 5.2239f, 7.2239f, 5.0f, 7.5f, 5.0f)
            curveTo(7.7761f, 5.0f, 8.0f, 5.2239f, 8.0f, 5.5f)
            lineTo(8.0f, 9.0f)
            close()
        }
    }.build().also { cachedIcon = it }
}

@Suppress("UNUSED_PARAMETER")
fun copy20IconPreview(resHolder: ResourceHolder) {}

private fun preview() {}
