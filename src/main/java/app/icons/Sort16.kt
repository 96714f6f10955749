/*
 * Builds a 16 by 16 dp sort icon, a down arrow on the left and an up arrow on the right, as a
 * black-filled Compose ImageVector on the first read of this ResourceHolder extension property,
 * and returns the stored vector afterwards. Each arrow is one closed subpath made of a shaft one
 * unit wide and a head of two rounded 45-degree arms.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * This cache is private to the file, so it is separate from the same-named variables in the other
 * icon files.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.Sort16: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = androidx.compose.ui.graphics.vector.ImageVector.Builder(
            name = "Sort16",
            defaultWidth = 16f.dp,
            defaultHeight = 16f.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        )
        .path(fill = SolidColor(Color(0xFF000000))) {
            // For the down arrow, the shaft's right edge runs from the rounded top at (4.5, 3)
            // down x = 5 to y = 11.792. The right arm goes out to (7.6036, 10.6036) and back to
            // the tip at (4.5, 13.5). The left arm and the shaft's left edge at x = 4 then climb
            // back, so the shaft is 5 - 4 = 1 unit wide.
            moveTo(x = 4.5f, y = 3.0f)
            curveTo(x1 = 4.7761f, y1 = 3.0f, x2 = 5.0f, y2 = 3.2239f, x3 = 5.0f, y3 = 3.5f)
            // This segment has zero length, because the curve above already ends at (5, 3.5).
            lineTo(x = 5.0f, y = 3.5f)
            lineTo(x = 4.999f, y = 11.792f)
            lineTo(x = 6.8964f, y = 9.8964f)
            curveTo(
                x1 = 7.0917f,
                y1 = 9.7012f,
                x2 = 7.4083f,
                y2 = 9.7012f,
                x3 = 7.6036f,
                y3 = 9.8964f,
            )
            curveTo(
                x1 = 7.7988f,
                y1 = 10.0917f,
                x2 = 7.7988f,
                y2 = 10.4083f,
                x3 = 7.6036f,
                y3 = 10.6036f,
            )
            lineTo(x = 4.8536f, y = 13.3536f)
            curveTo(
                x1 = 4.6583f,
                y1 = 13.5488f,
                x2 = 4.3417f,
                y2 = 13.5488f,
                x3 = 4.1464f,
                y3 = 13.3536f,
            )
            lineTo(x = 1.3964f, y = 10.6036f)
            curveTo(
                x1 = 1.2012f,
                y1 = 10.4083f,
                x2 = 1.2012f,
                y2 = 10.0917f,
                x3 = 1.3964f,
                y3 = 9.8964f,
            )
            curveTo(
                x1 = 1.5917f,
                y1 = 9.7012f,
                x2 = 1.9083f,
                y2 = 9.7012f,
                x3 = 2.1036f,
                y3 = 9.8964f,
            )
            lineTo(x = 3.999f, y = 11.792f)
            lineTo(x = 4.0f, y = 3.5f)
            curveTo(x1 = 4.0f, y1 = 3.2545f, x2 = 4.1769f, y2 = 3.0504f, x3 = 4.4101f, y3 = 3.0081f)
            close()
            // The up arrow is the down arrow flipped (y becomes 16 - y) and moved 7 units right.
            // For example, the arm point (7.6036, 10.6036) maps to (14.6036, 5.3964), and the tip
            // at y = 13.5 maps to the final curve's top at (11.5, 2.5).
            moveTo(x = 11.8536f, y = 2.6464f)
            lineTo(x = 14.6036f, y = 5.3964f)
            curveTo(
                x1 = 14.7988f,
                y1 = 5.5917f,
                x2 = 14.7988f,
                y2 = 5.9083f,
                x3 = 14.6036f,
                y3 = 6.1036f,
            )
            curveTo(
                x1 = 14.4083f,
                y1 = 6.2988f,
                x2 = 14.0917f,
                y2 = 6.2988f,
                x3 = 13.8964f,
                y3 = 6.1036f,
            )
            lineTo(x = 12.0f, y = 4.208f)
            lineTo(x = 12.0f, y = 12.5f)
            curveTo(
                x1 = 12.0f,
                y1 = 12.7455f,
                x2 = 11.8231f,
                y2 = 12.9496f,
                x3 = 11.5899f,
                y3 = 12.9919f,
            )
            lineTo(x = 11.5f, y = 13.0f)
            curveTo(
                x1 = 11.2239f,
                y1 = 13.0f,
                x2 = 11.0f,
                y2 = 12.7761f,
                x3 = 11.0f,
                y3 = 12.5f,
            )
            // This segment has zero length, because the curve above already ends at (11, 12.5).
            lineTo(x = 11.0f, y = 12.5f)
            lineTo(x = 11.0f, y = 4.206f)
            lineTo(x = 9.1036f, y = 6.1036f)
            curveTo(
                x1 = 8.9083f,
                y1 = 6.2988f,
                x2 = 8.5917f,
                y2 = 6.2988f,
                x3 = 8.3964f,
                y3 = 6.1036f,
            )
            curveTo(
                x1 = 8.2012f,
                y1 = 5.9083f,
                x2 = 8.2012f,
                y2 = 5.5917f,
                x3 = 8.3964f,
                y3 = 5.3964f,
            )
            lineTo(x = 11.1464f, y = 2.6464f)
            curveTo(
                x1 = 11.3417f,
                y1 = 2.4512f,
                x2 = 11.6583f,
                y2 = 2.4512f,
                x3 = 11.8536f,
                y3 = 2.6464f,
            )
            close()
        }
        .build()
        return cachedIcon!!
    }

private fun preview() {
}
