/*
 * Builds a 32 by 32 dp person outline, a head above shoulders, as a black-filled Compose
 * ImageVector on the first read of this ResourceHolder extension property, and returns the stored
 * instance afterwards. The path has three closed subpaths: a solid silhouette, then a body contour
 * and a head contour traced the opposite way round. Under the default non-zero fill, the two
 * reversed contours become holes, which leaves strokes one unit wide.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * This cache is private to the file. It is null until the first read of Profile32 and then holds
 * the built vector for later reads.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.Profile32: ImageVector
    get() {
        // Once the cache is set, it is returned directly and the builder below is skipped.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = androidx.compose.ui.graphics.vector.ImageVector.Builder(
            name = "Profile32",
            defaultWidth = 32f.dp,
            defaultHeight = 32f.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        )
        .path(fill = SolidColor(Color(0xFF000000))) {
            // The first subpath is the filled silhouette. From the neck point (13.1002, 15.7907)
            // it climbs the left side of the head to the top at (16, 4) and comes down the right
            // side. It then sweeps over the right shoulder to (27, 24.5), runs along the rounded
            // base at y = 27, and goes back up the left shoulder.
            moveTo(x = 13.1002f, y = 15.7907f)
            curveTo(
                x1 = 11.7717f,
                y1 = 14.5093f,
                x2 = 11.0f,
                y2 = 12.3494f,
                x3 = 11.0f,
                y3 = 10.0f,
            )
            curveTo(x1 = 11.0f, y1 = 6.5f, x2 = 12.875f, y2 = 4.0f, x3 = 16.0f, y3 = 4.0f)
            curveTo(x1 = 19.125f, y1 = 4.0f, x2 = 21.0f, y2 = 6.5f, x3 = 21.0f, y3 = 10.0f)
            curveTo(
                x1 = 21.0f,
                y1 = 12.3494f,
                x2 = 20.2283f,
                y2 = 14.5093f,
                x3 = 18.8998f,
                y3 = 15.7907f,
            )
            curveTo(x1 = 19.2653f, y1 = 16.4223f, x2 = 19.572f, y2 = 16.8648f, x3 = 19.8536f, y3 = 17.1464f)
            curveTo(x1 = 20.3422f, y1 = 17.6351f, x2 = 20.9208f, y2 = 17.9384f, x3 = 22.1139f, y3 = 18.399f)
            curveTo(x1 = 22.1963f, y1 = 18.4309f, x2 = 22.3036f, y2 = 18.4721f, x3 = 22.4976f, y3 = 18.5465f)
            curveTo(x1 = 22.6539f, y1 = 18.6066f, x2 = 22.7745f, y2 = 18.6535f, x3 = 22.8928f, y3 = 18.7004f)
            curveTo(x1 = 23.1979f, y1 = 18.8213f, x2 = 23.4581f, y2 = 18.9308f, x3 = 23.7083f, y3 = 19.0455f)
            curveTo(x1 = 25.5446f, y1 = 19.8871f, x2 = 27.0f, y2 = 22.1444f, x3 = 27.0f, y3 = 24.5f)
            curveTo(x1 = 27.0f, y1 = 24.6326f, x2 = 26.9473f, y2 = 24.7598f, x3 = 26.8536f, y3 = 24.8536f)
            curveTo(x1 = 25.7434f, y1 = 25.9637f, x2 = 20.2165f, y2 = 27.0f, x3 = 16.0f, y3 = 27.0f)
            curveTo(x1 = 11.7835f, y1 = 27.0f, x2 = 6.2566f, y2 = 25.9637f, x3 = 5.1464f, y3 = 24.8536f)
            curveTo(x1 = 5.0527f, y1 = 24.7598f, x2 = 5.0f, y2 = 24.6326f, x3 = 5.0f, y3 = 24.5f)
            curveTo(x1 = 5.0f, y1 = 22.1444f, x2 = 6.4554f, y2 = 19.8871f, x3 = 8.2917f, y3 = 19.0455f)
            curveTo(x1 = 8.5419f, y1 = 18.9308f, x2 = 8.8021f, y2 = 18.8213f, x3 = 9.1072f, y3 = 18.7004f)
            curveTo(x1 = 9.2255f, y1 = 18.6535f, x2 = 9.3461f, y2 = 18.6066f, x3 = 9.5024f, y3 = 18.5465f)
            curveTo(x1 = 9.6964f, y1 = 18.4721f, x2 = 9.8037f, y2 = 18.4309f, x3 = 9.8861f, y3 = 18.399f)
            curveTo(x1 = 11.0792f, y1 = 17.9384f, x2 = 11.6578f, y2 = 17.6351f, x3 = 12.1464f, y3 = 17.1464f)
            curveTo(x1 = 12.428f, y1 = 16.8648f, x2 = 12.7347f, y2 = 16.4223f, x3 = 13.1002f, y3 = 15.7907f)
            // The current point already equals this one, so the segment has zero length and
            // close() adds nothing visible.
            lineTo(x = 13.1002f, y = 15.7907f)
            close()
            // The second subpath is the body hole. It runs against the silhouette's direction:
            // down the left shoulder to (6.0056, 24.2693), across the base at y = 26 and up the
            // right side. Its winding therefore cancels the silhouette's and leaves a band one
            // unit wide, for example base 27 outside against 26 inside.
            moveTo(x = 13.897f, y = 16.4096f)
            curveTo(
                x1 = 13.5197f,
                y1 = 17.0514f,
                x2 = 13.1902f,
                y2 = 17.5169f,
                x3 = 12.8536f,
                y3 = 17.8536f,
            )
            curveTo(x1 = 12.2366f, y1 = 18.4705f, x2 = 11.5636f, y2 = 18.8233f, x3 = 10.2464f, y3 = 19.3319f)
            curveTo(x1 = 10.1627f, y1 = 19.3642f, x2 = 10.0542f, y2 = 19.4059f, x3 = 9.8614f, y3 = 19.4798f)
            curveTo(x1 = 9.708f, y1 = 19.5388f, x2 = 9.5902f, y2 = 19.5846f, x3 = 9.4756f, y3 = 19.6301f)
            curveTo(x1 = 9.1855f, y1 = 19.745f, x2 = 8.9409f, y2 = 19.848f, x3 = 8.7083f, y3 = 19.9545f)
            curveTo(x1 = 7.2849f, y1 = 20.607f, x2 = 6.0966f, y2 = 22.3889f, x3 = 6.0056f, y3 = 24.2693f)
            curveTo(x1 = 7.2122f, y1 = 25.0912f, x2 = 12.2385f, y2 = 26.0f, x3 = 16.0f, y3 = 26.0f)
            curveTo(x1 = 19.7615f, y1 = 26.0f, x2 = 24.7878f, y2 = 25.0912f, x3 = 25.9944f, y3 = 24.2693f)
            curveTo(x1 = 25.9034f, y1 = 22.3889f, x2 = 24.7151f, y2 = 20.607f, x3 = 23.2917f, y3 = 19.9545f)
            curveTo(x1 = 23.0591f, y1 = 19.848f, x2 = 22.8145f, y2 = 19.745f, x3 = 22.5244f, y3 = 19.6301f)
            curveTo(x1 = 22.4098f, y1 = 19.5846f, x2 = 22.292f, y2 = 19.5388f, x3 = 22.1386f, y3 = 19.4798f)
            curveTo(x1 = 21.9458f, y1 = 19.4059f, x2 = 21.8373f, y2 = 19.3642f, x3 = 21.7536f, y3 = 19.3319f)
            curveTo(x1 = 20.4364f, y1 = 18.8233f, x2 = 19.7634f, y2 = 18.4705f, x3 = 19.1464f, y3 = 17.8536f)
            curveTo(x1 = 18.8098f, y1 = 17.5169f, x2 = 18.4803f, y2 = 17.0514f, x3 = 18.103f, y3 = 16.4096f)
            // These two curves close the body hole across the neck at (16, 17). That is one unit
            // below the head hole's bottom at y = 16, so a filled strip joins head and body.
            curveTo(x1 = 17.4824f, y1 = 16.7878f, x2 = 16.7766f, y2 = 17.0f, x3 = 16.0f, y3 = 17.0f)
            curveTo(x1 = 15.2234f, y1 = 17.0f, x2 = 14.5176f, y2 = 16.7878f, x3 = 13.897f, y3 = 16.4096f)
            lineTo(x = 13.897f, y = 16.4096f)
            close()
            // The third subpath is the head hole. From (16, 5) it turns left, down, right and back
            // up, against the silhouette, so the head shows as a ring with top edges at y = 4 and
            // y = 5.
            moveTo(x = 16.0f, y = 5.0f)
            curveTo(x1 = 13.5f, y1 = 5.0f, x2 = 12.0f, y2 = 7.0f, x3 = 12.0f, y3 = 10.0f)
            curveTo(x1 = 12.0f, y1 = 13.2598f, x2 = 13.6441f, y2 = 16.0f, x3 = 16.0f, y3 = 16.0f)
            curveTo(x1 = 18.3559f, y1 = 16.0f, x2 = 20.0f, y2 = 13.2598f, x3 = 20.0f, y3 = 10.0f)
            curveTo(x1 = 20.0f, y1 = 7.0f, x2 = 18.5f, y2 = 5.0f, x3 = 16.0f, y3 = 5.0f)
            close()
        }
        .build()
        return cachedIcon!!
    }

private fun preview() {
}
