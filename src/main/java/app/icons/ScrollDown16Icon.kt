/*
 * Builds a 16 by 16 black icon of two stacked downward chevrons the first time ScrollDown16 is
 * read. It stores the icon in this file's private cache and returns that same instance on every
 * later read. Each chevron is a 1-unit-wide stroke drawn as a filled outline with round ends.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.ScrollDown16: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "ScrollDown16",
            defaultWidth = 16f.dp,
            defaultHeight = 16f.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            // Values like 3.1464 are 3.5 minus 0.3536, where 0.3536 is 0.5 divided by the square
            // root of 2. Each arm end is therefore a half-unit round cap centred on (3.5, 3.5) or
            // (12.5, 3.5). The inner apex at 7.293 is 8 minus 0.707.
            moveTo(3.1464f, 3.1464f)
            curveTo(3.32f, 2.9729f, 3.5894f, 2.9536f, 3.7843f, 3.0886f)
            lineTo(3.8536f, 3.1464f)
            lineTo(8.0f, 7.293f)
            lineTo(12.1464f, 3.1464f)
            curveTo(12.32f, 2.9729f, 12.5894f, 2.9536f, 12.7843f, 3.0886f)
            lineTo(12.8536f, 3.1464f)
            curveTo(13.0271f, 3.32f, 13.0464f, 3.5894f, 12.9114f, 3.7843f)
            lineTo(12.8536f, 3.8536f)
            lineTo(8.3536f, 8.3536f)
            curveTo(8.18f, 8.5271f, 7.9106f, 8.5464f, 7.7157f, 8.4114f)
            lineTo(7.6464f, 8.3536f)
            lineTo(3.1464f, 3.8536f)
            curveTo(2.9512f, 3.6583f, 2.9512f, 3.3417f, 3.1464f, 3.1464f)
            close()
            // This is the same outline as the first chevron moved 5 units down: 3.1464 becomes
            // 8.1464 and 7.293 becomes 12.293.
            moveTo(3.1464f, 8.1464f)
            curveTo(3.32f, 7.9729f, 3.5894f, 7.9536f, 3.7843f, 8.0886f)
            lineTo(3.8536f, 8.1464f)
            lineTo(8.0f, 12.293f)
            lineTo(12.1464f, 8.1464f)
            curveTo(12.32f, 7.9729f, 12.5894f, 7.9536f, 12.7843f, 8.0886f)
            lineTo(12.8536f, 8.1464f)
            curveTo(13.0271f, 8.32f, 13.0464f, 8.5894f, 12.9114f, 8.7843f)
            lineTo(12.8536f, 8.8536f)
            lineTo(8.3536f, 13.3536f)
            curveTo(8.18f, 13.5271f, 7.9106f, 13.5464f, 7.7157f, 13.4114f)
            lineTo(7.6464f, 13.3536f)
            lineTo(3.1464f, 8.8536f)
            curveTo(2.9512f, 8.6583f, 2.9512f, 8.3417f, 3.1464f, 8.1464f)
            close()
        }.build()
        return cachedIcon!!
    }

private var cachedIcon: ImageVector? = null
