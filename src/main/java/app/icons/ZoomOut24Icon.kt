/*
 * Builds a 24 by 24 black icon on the first read of ZoomOut24, caches it in a file-private
 * variable and returns that instance afterwards. One filled path draws three shapes: a 1-unit ring
 * around (13.5, 10.5), a horizontal round-ended bar across its middle, and a diagonal round-ended
 * handle toward the lower left.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.ZoomOut24: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "ZoomOut24",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            moveTo(13.5f, 2f)
            curveTo(18.1944f, 2f, 22f, 5.8056f, 22f, 10.5f)
            curveTo(22f, 15.1944f, 18.1944f, 19f, 13.5f, 19f)
            curveTo(8.8056f, 19f, 5f, 15.1944f, 5f, 10.5f)
            curveTo(5f, 5.8056f, 8.8056f, 2f, 13.5f, 2f)
            close()
            moveTo(13.5f, 3f)
            curveTo(9.3579f, 3f, 6f, 6.3579f, 6f, 10.5f)
            curveTo(6f, 14.6421f, 9.3579f, 18f, 13.5f, 18f)
            curveTo(17.6421f, 18f, 21f, 14.6421f, 21f, 10.5f)
            curveTo(21f, 6.3579f, 17.6421f, 3f, 13.5f, 3f)
            close()
            // The bar runs from x 9.5 to 17.5 with half-unit round ends, so it is centred on the
            // ring's 13.5.
            moveTo(17.5f, 10f)
            curveTo(17.7761f, 10f, 18f, 10.2239f, 18f, 10.5f)
            curveTo(18f, 10.7761f, 17.7761f, 11f, 17.5f, 11f)
            lineTo(9.5f, 11f)
            curveTo(9.2239f, 11f, 9f, 10.7761f, 9f, 10.5f)
            curveTo(9f, 10.2239f, 9.2239f, 10f, 9.5f, 10f)
            lineTo(17.5f, 10f)
            close()
            // The handle starts with a round cap centred on (7.5, 16.5). That point is 6 units
            // left of and below the ring centre, about 8.49 away, so the cap sits on the ring's
            // outer radius of 8.5.
            moveTo(7.1464f, 16.1464f)
            curveTo(7.3417f, 15.9512f, 7.6583f, 15.9512f, 7.8536f, 16.1464f)
            curveTo(8.0488f, 16.3417f, 8.0488f, 16.6583f, 7.8536f, 16.8536f)
            lineTo(3.3259f, 21.3812f)
            curveTo(3.1306f, 21.5765f, 2.814f, 21.5765f, 2.6188f, 21.3812f)
            curveTo(2.4235f, 21.186f, 2.4235f, 20.8694f, 2.6188f, 20.6741f)
            lineTo(7.1464f, 16.1464f)
            close()
        }.build()
        return cachedIcon!!
    }

private var cachedIcon: ImageVector? = null
