/*
 * Builds a 24 by 24 black icon from one filled path the first time it is read, and caches it in a
 * file-private variable for later reads. The path combines four parts: a rounded frame that is
 * open at its lower right, a 1-unit ring centred on (16.5, 15.5), a small hub ring, and four
 * tilted bars joining the hub to the ring. Holes come from contours wound opposite to the shape
 * around them under the default nonzero fill.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.SoftwareUnpacked24: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "SoftwareUnpacked24",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            moveTo(3f, 20f)
            curveTo(2.4477f, 20f, 2f, 19.5523f, 2f, 19f)
            lineTo(2f, 4f)
            curveTo(2f, 3.4477f, 2.4477f, 3f, 3f, 3f)
            lineTo(17f, 3f)
            curveTo(17.5523f, 3f, 18f, 3.4477f, 18f, 4f)
            // The frame's right and bottom edges stop on the circle of radius 5.5 around (16.5,
            // 15.5). For (18.0002, 10.2071), 1.5 squared plus 5.2929 squared is about 30.25, which
            // is 5.5 squared. So the frame joins the ring without entering its centre.
            lineTo(18.0002f, 10.2071f)
            curveTo(17.678f, 10.116f, 17.3439f, 10.0534f, 17.0006f, 10.0225f)
            lineTo(17f, 4f)
            lineTo(6f, 4f)
            lineTo(6f, 19f)
            lineTo(12.2576f, 19.0005f)
            curveTo(12.571f, 19.3799f, 12.9343f, 19.7166f, 13.3375f, 20.0004f)
            lineTo(3f, 20f)
            close()
            // This strip is wound against the frame contour, so the 3..5 strip inside the frame's
            // 2..6 left band is left empty, leaving two thin lines.
            moveTo(5f, 19f)
            lineTo(5f, 4f)
            lineTo(3f, 4f)
            lineTo(3f, 19f)
            lineTo(5f, 19f)
            close()
            moveTo(16.5f, 9f)
            curveTo(20.0899f, 9f, 23f, 11.9101f, 23f, 15.5f)
            curveTo(23f, 19.0899f, 20.0899f, 22f, 16.5f, 22f)
            curveTo(12.9101f, 22f, 10f, 19.0899f, 10f, 15.5f)
            curveTo(10f, 11.9101f, 12.9101f, 9f, 16.5f, 9f)
            close()
            // This inner circle of radius 5.5 is wound against the radius 6.5 circle, so together
            // they leave a 1-unit ring.
            moveTo(16.5f, 10f)
            curveTo(13.4624f, 10f, 11f, 12.4624f, 11f, 15.5f)
            curveTo(11f, 18.5376f, 13.4624f, 21f, 16.5f, 21f)
            curveTo(19.5376f, 21f, 22f, 18.5376f, 22f, 15.5f)
            curveTo(22f, 12.4624f, 19.5376f, 10f, 16.5f, 10f)
            close()
            // Each bar is 1 unit wide: from (17.6317, 13.8508) to (16.6919, 13.5091) is 0.9398 by
            // 0.3417, which has length 1. Each bar's ends lie inside the hub ring and the large
            // ring, so the bar bridges the empty gap between them.
            moveTo(17.6317f, 13.8508f)
            lineTo(16.6919f, 13.5091f)
            lineTo(18.0301f, 9.8291f)
            lineTo(18.9699f, 10.1709f)
            lineTo(17.6317f, 13.8508f)
            close()
            moveTo(14.9699f, 21.1709f)
            lineTo(14.0301f, 20.8291f)
            lineTo(15.3683f, 17.1492f)
            lineTo(16.3081f, 17.4909f)
            lineTo(14.9699f, 21.1709f)
            close()
            moveTo(18.1492f, 14.3683f)
            lineTo(21.8291f, 13.0301f)
            lineTo(22.1709f, 13.9699f)
            lineTo(18.4909f, 15.3081f)
            lineTo(18.1492f, 14.3683f)
            close()
            moveTo(11.1709f, 17.9699f)
            lineTo(10.8291f, 17.0301f)
            lineTo(14.5091f, 15.6919f)
            lineTo(14.8508f, 16.6317f)
            lineTo(11.1709f, 17.9699f)
            close()
            moveTo(16.3291f, 18.0301f)
            curveTo(14.9484f, 18.0301f, 13.8291f, 16.9108f, 13.8291f, 15.5301f)
            curveTo(13.8291f, 14.1494f, 14.9484f, 13.0301f, 16.3291f, 13.0301f)
            curveTo(17.7098f, 13.0301f, 18.8291f, 14.1494f, 18.8291f, 15.5301f)
            curveTo(18.8291f, 16.9108f, 17.7098f, 18.0301f, 16.3291f, 18.0301f)
            close()
            moveTo(16.3291f, 17.0301f)
            curveTo(17.1576f, 17.0301f, 17.8291f, 16.3585f, 17.8291f, 15.5301f)
            curveTo(17.8291f, 14.7017f, 17.1576f, 14.0301f, 16.3291f, 14.0301f)
            curveTo(15.5007f, 14.0301f, 14.8291f, 14.7017f, 14.8291f, 15.5301f)
            curveTo(14.8291f, 16.3585f, 15.5007f, 17.0301f, 16.3291f, 17.0301f)
            close()
        }.build()
        return cachedIcon!!
    }

private var cachedIcon: ImageVector? = null
