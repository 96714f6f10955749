/*
 * Builds a 20 by 20 dp right-pointing chevron as a black-filled Compose ImageVector on the first
 * read of this ResourceHolder extension property, then returns that same stored instance on every
 * later read.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * This variable is private at top level, so only this file sees it. Each other icon file keeps its
 * own variable of the same name.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.ArrowRight20: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = androidx.compose.ui.graphics.vector.ImageVector.Builder(
            name = "ArrowRight20",
            defaultWidth = 20f.dp,
            defaultHeight = 20f.dp,
            viewportWidth = 20f,
            viewportHeight = 20f,
        )
        .path(fill = SolidColor(Color(0xFF000000))) {
            // This traces the outline of a chevron one viewport unit thick. The upper arm's two
            // edges start at (7.6464, 5.3536) and (8.3536, 4.6464), points that differ by (0.7071,
            // -0.7071), which is 1.0 across the 45-degree line. The curves round the two ends and
            // the tip.
            moveTo(x = 12.2929f, y = 10.0f)
            lineTo(x = 7.6464f, y = 5.3536f)
            curveTo(
                x1 = 7.4512f,
                y1 = 5.1583f,
                x2 = 7.4512f,
                y2 = 4.8417f,
                x3 = 7.6464f,
                y3 = 4.6464f,
            )
            curveTo(x1 = 7.8417f, y1 = 4.4512f, x2 = 8.1583f, y2 = 4.4512f, x3 = 8.3536f, y3 = 4.6464f)
            lineTo(x = 13.3536f, y = 9.6464f)
            curveTo(
                x1 = 13.5488f,
                y1 = 9.8417f,
                x2 = 13.5488f,
                y2 = 10.1583f,
                x3 = 13.3536f,
                y3 = 10.3536f,
            )
            lineTo(x = 8.3536f, y = 15.3536f)
            curveTo(
                x1 = 8.1583f,
                y1 = 15.5488f,
                x2 = 7.8417f,
                y2 = 15.5488f,
                x3 = 7.6464f,
                y3 = 15.3536f,
            )
            curveTo(x1 = 7.4512f, y1 = 15.1583f, x2 = 7.4512f, y2 = 14.8417f, x3 = 7.6464f, y3 = 14.6464f)
            lineTo(x = 12.2929f, y = 10.0f)
            close()
        }
        .build()
        return cachedIcon!!
    }

private fun preview() {
}
