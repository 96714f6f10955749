/*
 * Returns a cached 24×24 clock vector. Its single black path draws the hands first, then a ring
 * made from two circles traced in opposite directions.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first use and reused afterwards.
private var icon: ImageVector? = null

public fun ResourceHolder.getClockIcon(): ImageVector = icon ?: ImageVector.Builder(
    name = "Clock24",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f
).apply {
    path(fill = SolidColor(Color(0xFF000000))) {
        // The hands form one L-shaped contour: a bar from x 12 to 17 at y 13–14 joined to a bar
        // from y 7 to 14 at x 12–13. The ends are rounded with radius 0.5.
        moveTo(13.0f, 13.0f)
        lineTo(16.5f, 13.0f)
        curveTo(16.7761f, 13.0f, 17.0f, 13.2239f, 17.0f, 13.5f)
        curveTo(17.0f, 13.7761f, 16.7761f, 14.0f, 16.5f, 14.0f)
        lineTo(12.5f, 14.0f)
        curveTo(12.2239f, 14.0f, 12.0f, 13.7761f, 12.0f, 13.5f)
        lineTo(12.0f, 7.5f)
        curveTo(12.0f, 7.2239f, 12.2239f, 7.0f, 12.5f, 7.0f)
        curveTo(12.7761f, 7.0f, 13.0f, 7.2239f, 13.0f, 7.5f)
        lineTo(13.0f, 13.0f)
        close()
        // The outer circle has radius 9.5 around (12.5, 12.5). The offset 9.5 × 0.5523 = 5.2467
        // gives 7.2533.
        moveTo(12.5f, 3.0f)
        curveTo(17.7467f, 3.0f, 22.0f, 7.2533f, 22.0f, 12.5f)
        curveTo(22.0f, 17.7467f, 17.7467f, 22.0f, 12.5f, 22.0f)
        curveTo(7.2533f, 22.0f, 3.0f, 17.7467f, 3.0f, 12.5f)
        curveTo(3.0f, 7.2533f, 7.2533f, 3.0f, 12.5f, 3.0f)
        close()
        // The inner circle has radius 8.5 and is drawn the other way, so the nonzero fill cuts it
        // out and leaves a 1-unit ring. The hands lie inside the hole and stay filled.
        moveTo(12.5f, 4.0f)
        curveTo(7.8056f, 4.0f, 4.0f, 7.8056f, 4.0f, 12.5f)
        curveTo(4.0f, 17.1944f, 7.8056f, 21.0f, 12.5f, 21.0f)
        curveTo(17.1944f, 21.0f, 21.0f, 17.1944f, 21.0f, 12.5f)
        curveTo(21.0f, 7.8056f, 17.1944f, 4.0f, 12.5f, 4.0f)
        close()
    }
}.build().also { icon = it }
