/*
 * Creates and caches a 20 by 20 download icon from two black paths, a downward arrow and an open
 * tray below it. The icon is built on the first property read and reused afterwards.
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
val ResourceHolder.Download20Icon: ImageVector get() {
    cachedIcon?.let { return it }

    // The viewport matches the dp size, so one path unit draws as one dp at default size.
    val builder = ImageVector.Builder(
        name = "Download20",
        defaultWidth = 20.dp,
        defaultHeight = 20.dp,
        viewportWidth = 20f,
        viewportHeight = 20f,
    )

    return builder.apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            // Arrow as one outline: a 1-unit shaft between x 10 and 11 runs from y 2 down to
            // 12.293, and two 45-degree arms with rounded ends meet at the tip near (10.5, 14).
            moveTo(10.5f, 2f)
            curveTo(10.776f, 2f, 11f, 2.224f, 11f, 2.5f)
            verticalLineTo(12.293f)
            lineTo(12.573f, 10.72f)
            lineTo(14.146f, 9.146f)
            curveTo(14.342f, 8.951f, 14.658f, 8.951f, 14.854f, 9.146f)
            curveTo(15.049f, 9.342f, 15.049f, 9.658f, 14.854f, 9.854f)
            lineTo(10.854f, 13.854f)
            curveTo(10.658f, 14.049f, 10.342f, 14.049f, 10.146f, 13.854f)
            lineTo(6.146f, 9.854f)
            curveTo(5.951f, 9.658f, 5.951f, 9.342f, 6.146f, 9.146f)
            curveTo(6.342f, 8.951f, 6.658f, 8.951f, 6.854f, 9.146f)
            lineTo(10f, 12.293f)
            verticalLineTo(2.5f)
            curveTo(10f, 2.224f, 10.224f, 2f, 10.5f, 2f)
            close()
        }

        path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            // Tray as a U-shaped band 1 unit thick: the sides sit at x 3 to 4 and x 17 to 18 and
            // rise from y 15.5 to 12.5, and the base spans y 16 to 17. Its corners are rounded at
            // radius 1.5 outside and 0.5 inside.
            moveTo(3.5f, 12f)
            curveTo(3.776f, 12f, 4f, 12.224f, 4f, 12.5f)
            verticalLineTo(15.5f)
            curveTo(4f, 15.776f, 4.224f, 16f, 4.5f, 16f)
            horizontalLineTo(16.5f)
            curveTo(16.776f, 16f, 17f, 15.776f, 17f, 15.5f)
            verticalLineTo(12.5f)
            curveTo(17f, 12.224f, 17.224f, 12f, 17.5f, 12f)
            curveTo(17.776f, 12f, 18f, 12.224f, 18f, 12.5f)
            verticalLineTo(15.5f)
            curveTo(18f, 16.328f, 17.328f, 17f, 16.5f, 17f)
            horizontalLineTo(4.5f)
            curveTo(3.672f, 17f, 3f, 16.328f, 3f, 15.5f)
            verticalLineTo(12.5f)
            curveTo(3f, 12.224f, 3.224f, 12f, 3.5f, 12f)
            close()
        }
    }.build().also { cachedIcon = it }
}

@Suppress("UNUSED_PARAMETER")
fun download20IconPreview(resHolder: ResourceHolder) {}

private fun preview() {}
