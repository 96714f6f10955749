/*
 * Builds a 20 by 20 dp vector image the first time the ResourceHolder extension property is read,
 * keeps it in a file-private variable, and returns that same instance on later reads. One opaque
 * black path paints it. The first sub-path is a clockwise outline: a tilted beam with a ring at
 * its pivot, and at each end a triangle over a bowl. The five later sub-paths wind the other way,
 * so NonZero fill cuts them out as holes.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Cached per file; stays null until the getter first runs.
 */
private var cachedIcon: ImageVector? = null

public val ResourceHolder.Scales20: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = Builder(
                name = "Scales20", 
                defaultWidth = 20.0.dp, 
                defaultHeight = 20.0.dp, 
                viewportWidth = 20.0f, 
                viewportHeight = 20.0f
            ).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // The beam edges, (11.998, 6.5774) to (15.1282, 7.5164) and (5.1621, 4.5266) to
                // (9.2065, 5.7399), both have slope about 0.3. Across the 10 units between the
                // ends at x 5 and x 15, the right end therefore sits 3 units lower, which matches
                // the bowl bottoms at y 14 and y 17.
                moveTo(11.998f, 6.5774f)
                lineTo(15.1282f, 7.5164f)
                curveTo(15.2435f, 7.5466f, 15.3497f, 7.6183f, 15.4218f, 7.7316f)
                lineTo(18.9218f, 13.2316f)
                curveTo(18.9859f, 13.3323f, 19.0119f, 13.4526f, 18.995f, 13.5708f)
                curveTo(18.7149f, 15.5288f, 17.0319f, 17.0f, 15.0354f, 17.0f)
                curveTo(13.039f, 17.0f, 11.356f, 15.5288f, 11.0759f, 13.5708f)
                curveTo(11.0592f, 13.4542f, 11.0843f, 13.3354f, 11.1466f, 13.2355f)
                lineTo(14.2294f, 8.2908f)
                lineTo(11.6128f, 7.5059f)
                // Around the pivot, the contour follows a circle of radius 1.5 centred at (10.5,
                // 6.5). Its bottom is at (10.5, 8) and its top at (10.5, 5), with control offset
                // 0.8284 ≈ 0.552 × 1.5.
                curveTo(11.3383f, 7.8093f, 10.9414f, 8.0f, 10.5f, 8.0f)
                curveTo(9.7488f, 8.0f, 9.1266f, 7.4478f, 9.0171f, 6.7271f)
                lineTo(6.1341f, 5.8622f)
                lineTo(8.8876f, 10.2335f)
                curveTo(8.9508f, 10.3339f, 8.9763f, 10.4534f, 8.9595f, 10.5708f)
                curveTo(8.6795f, 12.5288f, 6.9965f, 14.0f, 5.0f, 14.0f)
                curveTo(3.0035f, 14.0f, 1.3205f, 12.5288f, 1.0405f, 10.5708f)
                curveTo(1.0237f, 10.4534f, 1.0492f, 10.3339f, 1.1124f, 10.2335f)
                lineTo(4.5769f, 4.7335f)
                curveTo(4.7081f, 4.5253f, 4.9546f, 4.4563f, 5.1621f, 4.5266f)
                lineTo(9.2065f, 5.7399f)
                curveTo(9.4673f, 5.2971f, 9.9489f, 5.0f, 10.5f, 5.0f)
                curveTo(11.3284f, 5.0f, 12.0f, 5.6716f, 12.0f, 6.5f)
                curveTo(12.0f, 6.526f, 11.9993f, 6.5518f, 11.998f, 6.5774f)
                lineTo(11.998f, 6.5774f)
                close()
                // Left triangle hole with apex (5, 5.9381) and base on y = 10. Its shoelace sum is
                // negative in screen coordinates, opposite to the outline.
                moveTo(7.5587f, 10.0f)
                lineTo(5.0f, 5.9381f)
                lineTo(2.4413f, 10.0f)
                lineTo(7.5587f, 10.0f)
                lineTo(7.5587f, 10.0f)
                close()
                // Left bowl hole from y 11 down to 13. The 1-unit band from y 10 to 11 between
                // this hole and the triangle stays filled, and so does the 1-unit rim down to the
                // outline's bottom at y 14.
                moveTo(7.8297f, 11.0f)
                lineTo(2.1703f, 11.0f)
                curveTo(2.5844f, 12.1734f, 3.7043f, 13.0f, 5.0f, 13.0f)
                curveTo(6.2957f, 13.0f, 7.4156f, 12.1734f, 7.8297f, 11.0f)
                close()
                // The right triangle and bowl repeat the left pair, shifted about 10 units right
                // and 3 units down; for example, the apex moves from (5, 5.9381) to (15.0043,
                // 8.9381).
                moveTo(17.5892f, 13.0f)
                lineTo(15.0043f, 8.9381f)
                lineTo(12.4718f, 13.0f)
                lineTo(17.5892f, 13.0f)
                lineTo(17.5892f, 13.0f)
                close()
                moveTo(17.8651f, 14.0f)
                lineTo(12.2058f, 14.0f)
                curveTo(12.6198f, 15.1734f, 13.7398f, 16.0f, 15.0354f, 16.0f)
                curveTo(16.3311f, 16.0f, 17.4511f, 15.1734f, 17.8651f, 14.0f)
                lineTo(17.8651f, 14.0f)
                close()
                // Hole of radius 0.5 at the pivot, leaving a ring 1 unit wide inside the radius
                // 1.5 contour.
                moveTo(10.5f, 7.0f)
                curveTo(10.7761f, 7.0f, 11.0f, 6.7761f, 11.0f, 6.5f)
                curveTo(11.0f, 6.2239f, 10.7761f, 6.0f, 10.5f, 6.0f)
                curveTo(10.2239f, 6.0f, 10.0f, 6.2239f, 10.0f, 6.5f)
                curveTo(10.0f, 6.7761f, 10.2239f, 7.0f, 10.5f, 7.0f)
                close()
            }
        }.build()
        return cachedIcon!!
    }

// Intentionally empty.
@Suppress("UnusedReceiverParameter")
public fun ResourceHolder.scales20Preview(): Unit {
}

// Intentionally empty.
private fun scales20PreviewContent() {
}
