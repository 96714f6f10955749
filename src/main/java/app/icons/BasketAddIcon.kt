/*
 * Returns a 24×24 basket-with-plus vector made from one black path of several closed subpaths,
 * built once and then cached. Under the default nonzero fill rule, the inner circles wound the
 * other way become holes.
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

/**
 * The icon field is private to this file, so each icon file keeps its own cache even though every
 * file uses the same name.
 */
public fun ResourceHolder.getBasketAddIcon(): ImageVector = icon ?: ImageVector.Builder(
    name = "BasketAdd24",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f
).apply {
    path(fill = SolidColor(Color(0xFF000000))) {
        // Left wheel: a circle of radius 2.5 around (8.5, 18.5) drawn with four cubics. The
        // control offset 2.5 × 0.5523 = 1.3807 gives 9.8807.
        moveTo(8.5f, 16.0f)
        curveTo(9.8807f, 16.0f, 11.0f, 17.1193f, 11.0f, 18.5f)
        curveTo(11.0f, 19.8807f, 9.8807f, 21.0f, 8.5f, 21.0f)
        curveTo(7.1193f, 21.0f, 6.0f, 19.8807f, 6.0f, 18.5f)
        curveTo(6.0f, 17.1193f, 7.1193f, 16.0f, 8.5f, 16.0f)
        close()
        // This circle has radius 1.5 (offset 0.8284) and is traced the opposite way, so it is cut
        // out and leaves a ring 1 unit wide.
        moveTo(8.5f, 17.0f)
        curveTo(7.6716f, 17.0f, 7.0f, 17.6716f, 7.0f, 18.5f)
        curveTo(7.0f, 19.3284f, 7.6716f, 20.0f, 8.5f, 20.0f)
        curveTo(9.3284f, 20.0f, 10.0f, 19.3284f, 10.0f, 18.5f)
        curveTo(10.0f, 17.6716f, 9.3284f, 17.0f, 8.5f, 17.0f)
        close()
        // One outline covers the handle from (2, 3), the rim on both sides of the gap at x
        // 9.5–15.5, the bottom bar at y 16–17 and the right wheel's outer edge.
        moveTo(5.5f, 3.0f)
        curveTo(5.7397f, 3.0f, 5.9457f, 3.1702f, 5.991f, 3.4056f)
        lineTo(5.991f, 3.4056f)
        lineTo(6.298f, 5.0f)
        lineTo(9.0f, 5.0f)
        curveTo(9.2455f, 5.0f, 9.4496f, 5.1769f, 9.4919f, 5.4101f)
        lineTo(9.5f, 5.5f)
        curveTo(9.5f, 5.7761f, 9.2761f, 6.0f, 9.0f, 6.0f)
        lineTo(9.0f, 6.0f)
        lineTo(6.49f, 6.0f)
        lineTo(7.836f, 13.0f)
        lineTo(17.1096f, 13.0f)
        lineTo(18.8596f, 6.0f)
        lineTo(16.0f, 6.0f)
        curveTo(15.7239f, 6.0f, 15.5f, 5.7761f, 15.5f, 5.5f)
        curveTo(15.5f, 5.2239f, 15.7239f, 5.0f, 16.0f, 5.0f)
        lineTo(16.0f, 5.0f)
        lineTo(19.5f, 5.0f)
        curveTo(19.8253f, 5.0f, 20.064f, 5.3057f, 19.9851f, 5.6213f)
        lineTo(19.9851f, 5.6213f)
        lineTo(17.9851f, 13.6213f)
        curveTo(17.9294f, 13.8439f, 17.7294f, 14.0f, 17.5f, 14.0f)
        lineTo(17.5f, 14.0f)
        lineTo(8.028f, 14.0f)
        lineTo(8.413f, 16.0f)
        lineTo(16.5f, 16.0f)
        lineTo(16.5f, 16.0f)
        // The right wheel's outer arc, radius 2.5 around (16.5, 18.5), stops where the circle
        // meets y = 17. There dy is 1.5, so dx is 2 and x = 14.5.
        curveTo(17.8807f, 16.0f, 19.0f, 17.1193f, 19.0f, 18.5f)
        curveTo(19.0f, 19.8807f, 17.8807f, 21.0f, 16.5f, 21.0f)
        curveTo(15.1193f, 21.0f, 14.0f, 19.8807f, 14.0f, 18.5f)
        curveTo(14.0f, 17.9372f, 14.186f, 17.4179f, 14.4998f, 17.0f)
        lineTo(8.0f, 17.0f)
        lineTo(7.9172f, 16.9932f)
        curveTo(7.7171f, 16.9596f, 7.5496f, 16.8053f, 7.509f, 16.5944f)
        lineTo(7.509f, 16.5944f)
        lineTo(5.087f, 4.0f)
        lineTo(2.5f, 4.0f)
        curveTo(2.2239f, 4.0f, 2.0f, 3.7761f, 2.0f, 3.5f)
        curveTo(2.0f, 3.2239f, 2.2239f, 3.0f, 2.5f, 3.0f)
        lineTo(2.5f, 3.0f)
        close()
        // The right wheel's inner circle, radius 1.5, is counter-wound so it is cut out.
        moveTo(16.5f, 17.0f)
        curveTo(15.6716f, 17.0f, 15.0f, 17.6716f, 15.0f, 18.5f)
        curveTo(15.0f, 19.3284f, 15.6716f, 20.0f, 16.5f, 20.0f)
        curveTo(17.3284f, 20.0f, 18.0f, 19.3284f, 18.0f, 18.5f)
        curveTo(18.0f, 17.6716f, 17.3284f, 17.0f, 16.5f, 17.0f)
        close()
        // The plus sign sits in the rim gap, with 1-unit bars spanning x 10–15 and y 6–11. Its
        // ends are rounded with radius 0.5, using control offset 0.2761 = 0.5 × 0.5523.
        moveTo(12.5f, 6.0f)
        curveTo(12.7761f, 6.0f, 13.0f, 6.2239f, 13.0f, 6.5f)
        lineTo(13.0f, 8.0f)
        lineTo(14.5f, 8.0f)
        curveTo(14.7761f, 8.0f, 15.0f, 8.2239f, 15.0f, 8.5f)
        curveTo(15.0f, 8.7761f, 14.7761f, 9.0f, 14.5f, 9.0f)
        lineTo(13.0f, 9.0f)
        lineTo(13.0f, 10.5f)
        curveTo(13.0f, 10.7761f, 12.7761f, 11.0f, 12.5f, 11.0f)
        curveTo(12.2239f, 11.0f, 12.0f, 10.7761f, 12.0f, 10.5f)
        lineTo(12.0f, 9.0f)
        lineTo(10.5f, 9.0f)
        curveTo(10.2239f, 9.0f, 10.0f, 8.7761f, 10.0f, 8.5f)
        curveTo(10.0f, 8.2239f, 10.2239f, 8.0f, 10.5f, 8.0f)
        lineTo(12.0f, 8.0f)
        lineTo(12.0f, 6.5f)
        curveTo(12.0f, 6.2239f, 12.2239f, 6.0f, 12.5f, 6.0f)
        close()
    }
}.build().also { icon = it }
