/*
 * Builds a 16dp black vector icon from one closed outline the first time it is read, and caches it
 * in this file's private icon for later reads.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Icon - Select16
 *
 * **Size:** 16dp
 */
public val ResourceHolder.Select16: ImageVector
    get() {
        val cached = icon
        if (cached != null) {
            return cached
        }

        return ImageVector.Builder(
            name = "Select16",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The outline traces two straight strokes 1.5 units wide that meet at an inner
                    // corner at (6.637, 13.5211). Each free end has a round cap of radius 0.75;
                    // for example, (14.6153, 0.8505) and (15.8847, 1.6497) are 1.5 apart.
                    moveTo(14.6153f, 0.8505f)
                    curveTo(14.836f, 0.5f, 15.2991f, 0.3947f, 15.6496f, 0.6154f)
                    curveTo(15.9683f, 0.8161f, 16.0842f, 1.217f, 15.9368f, 1.5516f)
                    lineTo(15.8847f, 1.6497f)
                    lineTo(7.3847f, 15.1497f)
                    curveTo(7.1419f, 15.5353f, 6.6223f, 15.6111f, 6.2804f, 15.3351f)
                    lineTo(6.1989f, 15.2588f)
                    lineTo(0.1989f, 8.7588f)
                    // Rounds the short stroke's left end, returning from (0.1989, 8.7588) to
                    // (1.3011, 7.7414), again 1.5 units apart.
                    curveTo(-0.0821f, 8.4544f, -0.0631f, 7.9799f, 0.2413f, 7.699f)
                    curveTo(0.518f, 7.4436f, 0.9353f, 7.4361f, 1.22f, 7.6655f)
                    lineTo(1.3011f, 7.7414f)
                    lineTo(6.637f, 13.5211f)
                    lineTo(14.6153f, 0.8505f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build().also {
            // Saves the built vector, so the null check above short-circuits every later call.
            icon = it
        }
    }

// Built on first access and reused afterwards.
private var icon: ImageVector? = null
