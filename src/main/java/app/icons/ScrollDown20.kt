/*
 * Builds a 20 by 20 dp pair of stacked downward chevrons as a black-filled Compose ImageVector on
 * the first read of this ResourceHolder extension property, and returns the stored vector on later
 * reads. The path holds two closed subpaths of identical shape, with the second drawn 5 units
 * lower.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * This variable is visible only in this file and stays null until the getter stores the built
 * vector.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.ScrollDown20: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = androidx.compose.ui.graphics.vector.ImageVector.Builder(
            name = "ScrollDown20",
            defaultWidth = 20f.dp,
            defaultHeight = 20f.dp,
            viewportWidth = 20f,
            viewportHeight = 20f,
        )
        .path(fill = SolidColor(Color(0xFF000000))) {
            // The upper chevron starts at its rounded left end. Its upper edge dips to (10, 9.293)
            // and climbs to the rounded right end. The lower edge returns through a rounded tip
            // between (10.3536, 10.3536) and (9.6464, 10.3536). The two edges, through (5.8536,
            // 5.1464) and (5.1464, 5.8536), are parallel 45-degree lines offset by (0.7072,
            // -0.7072), which makes the stroke 1.0 thick.
            moveTo(x = 5.1464f, y = 5.1464f)
            curveTo(
                x1 = 5.32f,
                y1 = 4.9729f,
                x2 = 5.5894f,
                y2 = 4.9536f,
                x3 = 5.7843f,
                y3 = 5.0886f,
            )
            lineTo(x = 5.8536f, y = 5.1464f)
            lineTo(x = 10.0f, y = 9.293f)
            lineTo(x = 14.1464f, y = 5.1464f)
            curveTo(
                x1 = 14.32f,
                y1 = 4.9729f,
                x2 = 14.5894f,
                y2 = 4.9536f,
                x3 = 14.7843f,
                y3 = 5.0886f,
            )
            lineTo(x = 14.8536f, y = 5.1464f)
            curveTo(
                x1 = 15.0271f,
                y1 = 5.32f,
                x2 = 15.0464f,
                y2 = 5.5894f,
                x3 = 14.9114f,
                y3 = 5.7843f,
            )
            lineTo(x = 14.8536f, y = 5.8536f)
            lineTo(x = 10.3536f, y = 10.3536f)
            curveTo(
                x1 = 10.18f,
                y1 = 10.5271f,
                x2 = 9.9106f,
                y2 = 10.5464f,
                x3 = 9.7157f,
                y3 = 10.4114f,
            )
            lineTo(x = 9.6464f, y = 10.3536f)
            lineTo(x = 5.1464f, y = 5.8536f)
            curveTo(
                x1 = 4.9512f,
                y1 = 5.6583f,
                x2 = 4.9512f,
                y2 = 5.3417f,
                x3 = 5.1464f,
                y3 = 5.1464f,
            )
            close()
            // The lower chevron is every point of the upper one moved down by exactly 5. For
            // example, (5.1464, 5.1464) becomes (5.1464, 10.1464) and the apex (10, 9.293) becomes
            // (10, 14.293). Edit both subpaths together to keep them identical.
            moveTo(x = 5.1464f, y = 10.1464f)
            curveTo(
                x1 = 5.32f,
                y1 = 9.9729f,
                x2 = 5.5894f,
                y2 = 9.9536f,
                x3 = 5.7843f,
                y3 = 10.0886f,
            )
            lineTo(x = 5.8536f, y = 10.1464f)
            lineTo(x = 10.0f, y = 14.293f)
            lineTo(x = 14.1464f, y = 10.1464f)
            curveTo(
                x1 = 14.32f,
                y1 = 9.9729f,
                x2 = 14.5894f,
                y2 = 9.9536f,
                x3 = 14.7843f,
                y3 = 10.0886f,
            )
            lineTo(x = 14.8536f, y = 10.1464f)
            curveTo(
                x1 = 15.0271f,
                y1 = 10.32f,
                x2 = 15.0464f,
                y2 = 10.5894f,
                x3 = 14.9114f,
                y3 = 10.7843f,
            )
            lineTo(x = 14.8536f, y = 10.8536f)
            lineTo(x = 10.3536f, y = 15.3536f)
            curveTo(
                x1 = 10.18f,
                y1 = 15.5271f,
                x2 = 9.9106f,
                y2 = 15.5464f,
                x3 = 9.7157f,
                y3 = 15.4114f,
            )
            lineTo(x = 9.6464f, y = 15.3536f)
            lineTo(x = 5.1464f, y = 10.8536f)
            curveTo(
                x1 = 4.9512f,
                y1 = 10.6583f,
                x2 = 4.9512f,
                y2 = 10.3417f,
                x3 = 5.1464f,
                y3 = 10.1464f,
            )
            close()
        }
        .build()
        return cachedIcon!!
    }

private fun preview() {
}
