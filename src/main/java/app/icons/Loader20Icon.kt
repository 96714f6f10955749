/*
 * Supplies a 20 by 20 spinner arc as a cached ResourceHolder extension property, built on first
 * read and reused after. The single contour is a three-quarter ring, one unit thick, running from
 * the top around the left and bottom to the right. This leaves the upper-right quarter open.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built once on first access, then reused
private var cachedLoader20: ImageVector? = null

val ResourceHolder.Loader20: ImageVector
    get() {
        if (cachedLoader20 != null) return cachedLoader20!!
        cachedLoader20 = ImageVector.Builder(name = "Loader20",
                defaultWidth = 20.0.dp,
                defaultHeight = 20.0.dp,
                viewportWidth = 20.0f,
                viewportHeight = 20.0f).apply { 
            path(fill = SolidColor(Color(0xFF000000))){
                // The ring has inner radius 6 and outer radius 7 around (10,10), with half-circle
                // caps of radius 0.5 at each end. Control offsets such as 3.3137 and 3.866 are 6
                // and 7 times 0.5523.
                moveTo(10.0f, 3.0f)
                curveTo(10.2761f, 3.0f, 10.5f, 3.2239f, 10.5f, 3.5f)
                curveTo(10.5f, 3.7761f, 10.2761f, 4.0f, 10.0f, 4.0f)
                curveTo(6.6863f, 4.0f, 4.0f, 6.6863f, 4.0f, 10.0f)
                curveTo(4.0f, 13.3137f, 6.6863f, 16.0f, 10.0f, 16.0f)
                curveTo(13.3137f, 16.0f, 16.0f, 13.3137f, 16.0f, 10.0f)
                curveTo(16.0f, 9.7239f, 16.2239f, 9.5f, 16.5f, 9.5f)
                curveTo(16.7761f, 9.5f, 17.0f, 9.7239f, 17.0f, 10.0f)
                curveTo(17.0f, 13.866f, 13.866f, 17.0f, 10.0f, 17.0f)
                curveTo(6.134f, 17.0f, 3.0f, 13.866f, 3.0f, 10.0f)
                curveTo(3.0f, 6.134f, 6.134f, 3.0f, 10.0f, 3.0f)
                close()
            }
        }.build()
        return cachedLoader20!!
    }
