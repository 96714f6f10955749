/*
 * Builds a 20 by 20 dp vector image the first time the ResourceHolder extension property is read.
 * It stores the image in a file-private variable and returns that same ImageVector on every later
 * read, without ever using the receiver. The image is two opaque black filled paths on a 20-unit
 * viewport: a left-pointing chevron, and a vertical bar to its left.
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
 * Top-level private, so this cache belongs to this file alone and is separate from the like-named
 * caches in the other icon files. It stays null until the getter first builds the image.
 */
private var cachedIcon: ImageVector? = null

public val ResourceHolder.ArrowLeftLine20: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = Builder(
                name = "ArrowLeftLine20", 
                defaultWidth = 20.0.dp, 
                defaultHeight = 20.0.dp, 
                viewportWidth = 20.0f, 
                viewportHeight = 20.0f
            ).apply {
            // Stroke is null, so only the fill is painted and the stroke width, cap, join and
            // miter values do not show.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Chevron outline: it starts at the inner vertex (9.707, 10) and runs up to a
                // rounded end near (14.5, 4.5). It comes back down the outer edge to a rounded tip
                // near x 8.5, then mirrors about y = 10. The edges lie on x + y = 19.707 and x + y
                // = 18.292, which are 1.414 / √2 = 1 unit apart, so each arm is 1 unit thick.
                moveTo(9.707f, 10.0f)
                lineTo(14.354f, 5.354f)
                curveTo(14.549f, 5.158f, 14.549f, 4.842f, 14.354f, 4.646f)
                curveTo(14.158f, 4.451f, 13.842f, 4.451f, 13.646f, 4.646f)
                lineTo(8.646f, 9.646f)
                curveTo(8.451f, 9.842f, 8.451f, 10.158f, 8.646f, 10.354f)
                lineTo(13.646f, 15.354f)
                curveTo(13.842f, 15.549f, 14.158f, 15.549f, 14.354f, 15.354f)
                curveTo(14.549f, 15.158f, 14.549f, 14.842f, 14.354f, 14.646f)
                lineTo(9.707f, 10.0f)
                close()
            }
            // Bar from x 6 to 7 and y 4 to 16. Its ends are capped by quarter arcs of radius 0.5,
            // with control offset 0.276 ≈ 0.552 × 0.5.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(6.5f, 4.0f)
                curveTo(6.224f, 4.0f, 6.0f, 4.224f, 6.0f, 4.5f)
                verticalLineTo(15.5f)
                curveTo(6.0f, 15.776f, 6.224f, 16.0f, 6.5f, 16.0f)
                curveTo(6.776f, 16.0f, 7.0f, 15.776f, 7.0f, 15.5f)
                verticalLineTo(4.5f)
                curveTo(7.0f, 4.224f, 6.776f, 4.0f, 6.5f, 4.0f)
                close()
            }
        }.build()
        return cachedIcon!!
    }

// Intentionally empty.
@Suppress("UnusedReceiverParameter")
public fun ResourceHolder.arrowLeftLine20Preview(): Unit {
}

// Intentionally empty.
private fun arrowLeftLine20PreviewContent() {
}
