/*
 * Lazily builds and caches a 20 by 20 dp vector icon exposed as a ResourceHolder extension
 * property; the first read stores it in a file-private field. Its one black path holds two
 * crossing bars 1 unit thick with half-circle ends of radius 0.5. The vertical bar spans x 10 to
 * 11 and y 6 to 15, and the horizontal bar spans x 6 to 15 and y 10 to 11.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

/**
 * The receiver is never read and only scopes the name. On a miss the getter builds, stores and
 * returns the vector.
 */
@Suppress("UnusedReceiverParameter")
public val ResourceHolder.Plus20: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "Plus20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f,
        ).apply {

            // The fill rule decides the crossing. Both bars are traced clockwise on screen, so the
            // square spanning x 10 to 11 and y 10 to 11 has a winding count of 2 under the default
            // non-zero rule and stays filled. Even-odd would treat 2 as even and leave it empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                moveTo(x = 10f, y = 6.5f)
                // These control points sit 0.2761 from the ends, about 0.5523 of the 0.5 radius,
                // which approximates a quarter circle. Two such quarters make each half-circle
                // end.
                curveTo(x1 = 10f, y1 = 6.2239f, x2 = 10.2239f, y2 = 6f, x3 = 10.5f, y3 = 6f)
                curveTo(
                    x1 = 10.7761f,
                    y1 = 6f, x2 = 11f,
                    y2 = 6.2239f, x3 = 11f,
                    y3 = 6.5f,
                )
                lineTo(x = 11f, y = 14.5f)
                curveTo(
                    x1 = 11f,
                    y1 = 14.7761f, x2 = 10.7761f,
                    y2 = 15f, x3 = 10.5f,
                    y3 = 15f,
                )
                curveTo(
                    x1 = 10.2239f,
                    y1 = 15f, x2 = 10f, y2 = 14.7761f, x3 = 10f, y3 = 14.5f,
                )
                lineTo(x = 10f, y = 6.5f)
                close()
                // The horizontal bar starts at its lower left, goes up around its round left end,
                // and then runs right along y 10. This is clockwise again, matching the vertical
                // bar.
                moveTo(x = 6.5f, y = 11f)
                curveTo(
                    x1 = 6.2239f,
                    y1 = 11f, x2 = 6f, y2 = 10.7761f, x3 = 6f, y3 = 10.5f,
                )
                curveTo(
                    x1 = 6f,
                    y1 = 10.2239f, x2 = 6.2239f,
                    y2 = 10f, x3 = 6.5f,
                    y3 = 10f,
                )
                lineTo(x = 14.5f, y = 10f)
                curveTo(
                    x1 = 14.7761f,
                    y1 = 10f, x2 = 15f,
                    y2 = 10.2239f, x3 = 15f,
                    y3 = 10.5f,
                )
                curveTo(
                    x1 = 15f,
                    y1 = 10.7761f, x2 = 14.7761f,
                    y2 = 11f, x3 = 14.5f,
                    y3 = 11f,
                )
                lineTo(x = 6.5f, y = 11f)
                close()
            }
        }
            .build()
        return cachedIcon!!
    }

@Suppress("UnusedPrivateMember")
private fun previewIcon() {
}
