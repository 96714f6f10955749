/*
 * Builds the 20 by 20 up-arrow vector on the first call and stores it in the file-private
 * cachedIcon1, so every later call returns that same ImageVector; the ResourceHolderNested
 * receiver is never read.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

// [Icon name=Solid.ArrowUp20]
fun ResourceHolderNested.arrowUp20(): ImageVector {
    return cachedIcon1 ?: ImageVector.Builder(
        name = "Solid.ArrowUp20",
        defaultWidth = 20.dp,
        defaultHeight = 20.dp,
        viewportWidth = 20f,
        viewportHeight = 20f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            moveTo(5.7071f, 12.7071f)
            // These two curves round the left arm end into a half circle of radius 1 about (5,
            // 12); the right arm end mirrors it about (15, 12).
            curveTo(5.3166f, 13.0976f, 4.6834f, 13.0976f, 4.2929f, 12.7071f)
            curveTo(3.9024f, 12.3166f, 3.9024f, 11.6834f, 4.2929f, 11.2929f)
            lineTo(9.2929f, 6.2929f)
            curveTo(9.6834f, 5.9024f, 10.3166f, 5.9024f, 10.7071f, 6.2929f)
            lineTo(15.7071f, 11.2929f)
            curveTo(16.0976f, 11.6834f, 16.0976f, 12.3166f, 15.7071f, 12.7071f)
            curveTo(15.3166f, 13.0976f, 14.6834f, 13.0976f, 14.2929f, 12.7071f)
            // The inner edge runs to the notch at (10, 8.4142) along x + y = 18.4142, while the
            // outer left edge lies on x + y = 15.5858, so each arm is 2.8284 / √2 = 2 units thick.
            lineTo(10f, 8.4142f)
            lineTo(5.7071f, 12.7071f)
            close()
        }
    }.build().also { cachedIcon1 = it }
}

private var cachedIcon1: ImageVector? = null
