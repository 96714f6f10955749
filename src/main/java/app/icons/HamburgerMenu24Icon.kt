/*
 * Builds a 24 by 24 black three-bar icon once, keeps it in this file's private cachedIcon, and
 * returns that instance on every later read of the property.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Cached ImageVector instance to prevent recreation on every access
private var cachedIcon: ImageVector? = null

val ResourceHolder.HamburgerMenu24: ImageVector
    get() = cachedIcon ?: run {
        val size = 24f
        val sizeDp = size.dp

        // Create builder
        val builder = ImageVector.Builder(
            name = "HamburgerMenu24",
            defaultWidth = sizeDp,
            defaultHeight = sizeDp,
            viewportWidth = size,
            viewportHeight = size
        )

        // Add path to builder
        with(builder) {
            path(fill = SolidColor(Color(0xFF000000))) {
                // One bar: from 20.5 on the top edge, a radius-0.5 half-circle cap around
                // 20.5,17.5, a line left to 3.5, a cap around 3.5,17.5 and a line back. The bar
                // spans x 3 to 21 and y 17 to 18, and its control points sit 0.2761 from the
                // on-curve points, 0.552 of the radius.
                moveTo(20.5f, 17f)
                curveTo(20.7761f, 17f, 21f, 17.2239f, 21f, 17.5f)
                curveTo(21f, 17.7761f, 20.7761f, 18f, 20.5f, 18f)
                lineTo(3.5f, 18f)
                curveTo(3.2239f, 18f, 3f, 17.7761f, 3f, 17.5f)
                curveTo(3f, 17.2239f, 3.2239f, 17f, 3.5f, 17f)
                lineTo(20.5f, 17f)
                close()
                // The same bar at y 11 to 12, and the next at y 5 to 6, so the bars sit six units
                // apart and do not overlap.
                moveTo(20.5f, 11f)
                curveTo(20.7761f, 11f, 21f, 11.2239f, 21f, 11.5f)
                curveTo(21f, 11.7761f, 20.7761f, 12f, 20.5f, 12f)
                lineTo(3.5f, 12f)
                curveTo(3.2239f, 12f, 3f, 11.7761f, 3f, 11.5f)
                curveTo(3f, 11.2239f, 3.2239f, 11f, 3.5f, 11f)
                lineTo(20.5f, 11f)
                close()
                moveTo(20.5f, 5f)
                curveTo(20.7761f, 5f, 21f, 5.2239f, 21f, 5.5f)
                curveTo(21f, 5.7761f, 20.7761f, 6f, 20.5f, 6f)
                lineTo(3.5f, 6f)
                curveTo(3.2239f, 6f, 3f, 5.7761f, 3f, 5.5f)
                curveTo(3f, 5.2239f, 3.2239f, 5f, 3.5f, 5f)
                lineTo(20.5f, 5f)
                close()
            }
        }

        // Build and cache the icon
        cachedIcon = builder.build()
        // Returns the value assigned just above, so the next read skips the builder.
        cachedIcon!!
    }
