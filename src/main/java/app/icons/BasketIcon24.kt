/*
 * Builds a 24 by 24 dp icon from one opaque black path on the first read of Basket24, keeps it in
 * a file-private variable, and returns that same ImageVector on each later read. The getter never
 * uses its ResourceHolder receiver, so every receiver gets the one cached instance. Under the path
 * builder's default nonzero fill, the clockwise outer contour is hollowed by three contours traced
 * the opposite way.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var cachedIcon: ImageVector? = null

public val ResourceHolder.`Basket24`: ImageVector
    get() {
        // Copied to a local because Kotlin cannot smart-cast a mutable top-level property to
        // non-null.
        val current = cachedIcon
        if (current != null) return current

        // Viewport and default size are both 24, so one path unit is one dp at default size; the
        // also call stores the result in cachedIcon before it is returned.
        return ImageVector.Builder(
            name = "Basket24",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null) {
                moveTo(5.5f, 3.0f)
                curveTo(5.7397f, 3.0f, 5.9457f, 3.1702f, 5.991f, 3.4056f)
                lineTo(5.991f, 3.4056f)
                lineTo(6.298f, 5.0f)
                lineTo(19.5f, 5.0f)
                curveTo(19.7957f, 5.0f, 20.0199f, 5.2526f, 19.9989f, 5.5357f)
                lineTo(19.9851f, 5.6213f)
                lineTo(17.9851f, 13.6213f)
                curveTo(17.9294f, 13.8439f, 17.7294f, 14.0f, 17.5f, 14.0f)
                lineTo(17.5f, 14.0f)
                lineTo(8.028f, 14.0f)
                lineTo(8.413f, 16.0f)
                lineTo(16.5f, 16.0f)
                lineTo(16.5f, 16.0f)
                // Arc of radius 2.5 round (16.5, 18.5): the 1.3807 control offsets are 2.5 times
                // 0.5523, the usual cubic factor for a quarter circle.
                curveTo(17.8807f, 16.0f, 19.0f, 17.1193f, 19.0f, 18.5f)
                curveTo(19.0f, 19.8807f, 17.8807f, 21.0f, 16.5f, 21.0f)
                curveTo(15.1193f, 21.0f, 14.0f, 19.8807f, 14.0f, 18.5f)
                curveTo(14.0f, 17.9372f, 14.186f, 17.4179f, 14.4998f, 17.0f)
                lineTo(10.5002f, 17.0f)
                curveTo(10.814f, 17.4179f, 11.0f, 17.9372f, 11.0f, 18.5f)
                curveTo(11.0f, 19.8807f, 9.8807f, 21.0f, 8.5f, 21.0f)
                curveTo(7.1193f, 21.0f, 6.0f, 19.8807f, 6.0f, 18.5f)
                curveTo(6.0f, 17.4985f, 6.5889f, 16.6345f, 7.4393f, 16.2355f)
                lineTo(5.087f, 4.0f)
                lineTo(2.5f, 4.0f)
                curveTo(2.2239f, 4.0f, 2.0f, 3.7761f, 2.0f, 3.5f)
                curveTo(2.0f, 3.2239f, 2.2239f, 3.0f, 2.5f, 3.0f)
                lineTo(2.5f, 3.0f)
                close()
                // Radius 1.5 here, so the offsets are 1.5 times 0.5523, about 0.8284. It runs
                // left, down, then right, against the clockwise outer arc, so the windings cancel
                // and the circle's centre stays empty.
                moveTo(8.5f, 17.0f)
                curveTo(7.6716f, 17.0f, 7.0f, 17.6716f, 7.0f, 18.5f)
                curveTo(7.0f, 19.3284f, 7.6716f, 20.0f, 8.5f, 20.0f)
                curveTo(9.3284f, 20.0f, 10.0f, 19.3284f, 10.0f, 18.5f)
                curveTo(10.0f, 17.6716f, 9.3284f, 17.0f, 8.5f, 17.0f)
                close()
                moveTo(16.5f, 17.0f)
                curveTo(15.6716f, 17.0f, 15.0f, 17.6716f, 15.0f, 18.5f)
                curveTo(15.0f, 19.3284f, 15.6716f, 20.0f, 16.5f, 20.0f)
                curveTo(17.3284f, 20.0f, 18.0f, 19.3284f, 18.0f, 18.5f)
                curveTo(18.0f, 17.6716f, 17.3284f, 17.0f, 16.5f, 17.0f)
                close()
                // Reversed quadrilateral whose right edge falls 7 over a run of 1.75. That is the
                // same 0.25 slope as the outer edge from (19.9851, 5.6213) to (17.9851, 13.6213),
                // which leaves a wall about 1 unit thick.
                moveTo(7.836f, 13.0f)
                lineTo(17.1096f, 13.0f)
                lineTo(18.8596f, 6.0f)
                lineTo(6.49f, 6.0f)
                lineTo(7.836f, 13.0f)
                close()
            }
        }.build().also { cachedIcon = it }
    }
