/*
 * Builds once and caches a 20dp black vector whose single path holds three concentric circles
 * about (10, 10). Later reads return the cached copy from the file-private icon.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Icon - RadioSelected20
 *
 * **Size:** 20dp
 */
public val ResourceHolder.RadioSelected20: ImageVector
    get() {
        // A local copy is needed because a mutable top-level property cannot be smart-cast after
        // the null check.
        val cached = icon
        if (cached != null) {
            return cached
        }

        return ImageVector.Builder(
            name = "RadioSelected20",
            defaultWidth = 20.0.dp,
            defaultHeight = 20.0.dp,
            viewportWidth = 20.0f,
            viewportHeight = 20.0f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Each circle is four cubic Béziers with a control offset of 0.5523 × radius.
                    // Here radius 8 gives 8 × 0.5523 ≈ 4.4183, so 10 + 4.4183 = 14.4183.
                    moveTo(10.0f, 2.0f)
                    curveTo(14.4183f, 2.0f, 18.0f, 5.5817f, 18.0f, 10.0f)
                    curveTo(18.0f, 14.4183f, 14.4183f, 18.0f, 10.0f, 18.0f)
                    curveTo(5.5817f, 18.0f, 2.0f, 14.4183f, 2.0f, 10.0f)
                    curveTo(2.0f, 5.5817f, 5.5817f, 2.0f, 10.0f, 2.0f)
                    close()
                    // This radius-7 circle is drawn counter-clockwise, opposite to the first.
                    // Under the default non-zero fill rule the windings cancel, leaving a one-unit
                    // ring instead of a solid disc.
                    moveTo(10.0f, 3.0f)
                    curveTo(6.134f, 3.0f, 3.0f, 6.134f, 3.0f, 10.0f)
                    curveTo(3.0f, 13.866f, 6.134f, 17.0f, 10.0f, 17.0f)
                    curveTo(13.866f, 17.0f, 17.0f, 13.866f, 17.0f, 10.0f)
                    curveTo(17.0f, 6.134f, 13.866f, 3.0f, 10.0f, 3.0f)
                    close()
                    // This radius-4 dot runs clockwise like the outer circle, so its winding is
                    // non-zero and it is painted solid.
                    moveTo(10.0f, 6.0f)
                    curveTo(12.2091f, 6.0f, 14.0f, 7.7909f, 14.0f, 10.0f)
                    curveTo(14.0f, 12.2091f, 12.2091f, 14.0f, 10.0f, 14.0f)
                    curveTo(7.7909f, 14.0f, 6.0f, 12.2091f, 6.0f, 10.0f)
                    curveTo(6.0f, 7.7909f, 7.7909f, 6.0f, 10.0f, 6.0f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build().also {
            icon = it
        }
    }

// Built on first access and reused afterwards.
private var icon: ImageVector? = null
