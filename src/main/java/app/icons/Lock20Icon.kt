/*
 * Lazily builds and caches a 20 by 20 dp vector icon exposed as a ResourceHolder extension
 * property. Its single black path relies on the non-zero rule, and the direction of each of its
 * five subpaths decides what is filled. The outer silhouette runs clockwise on screen. The inner
 * rectangle and the area under the top arch run counterclockwise and so cut holes. A round-headed
 * piece inside the rectangle runs clockwise and is filled again, and a small circle in its head
 * runs counterclockwise to open it.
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
 * The receiver is never read and only scopes the name. The file-private field is checked first and
 * filled on the first read.
 */
@Suppress("UnusedReceiverParameter")
public val ResourceHolder.Lock20: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "Lock20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f,
        ).apply {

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
                // These control points sit 2.4853 from the ends of a quarter turn of radius 4.5,
                // about 0.5523 of the radius, which is the usual one-cubic approximation of a
                // quarter circle. The same ratio gives 0.8284 for the 1.5-radius corners and
                // 0.2761 for the 0.5-radius corners.
                moveTo(x = 10.5f, y = 1f)
                curveTo(
                    x1 = 12.9853f,
                    y1 = 1f, x2 = 15f,
                    y2 = 3.0147f, x3 = 15f,
                    y3 = 5.5f,
                )
                // The outline steps out 0.5 to x 15.5 at y 7. It then traces a 13 by 11 body from
                // (4, 7) to (17, 18) with 1.5-radius corners and returns to the arch at x 6.
                lineTo(x = 15f, y = 7f)
                lineTo(x = 15.5f, y = 7f)
                curveTo(
                    x1 = 16.3284f,
                    y1 = 7f, x2 = 17f,
                    y2 = 7.6716f, x3 = 17f,
                    y3 = 8.5f,
                )
                lineTo(x = 17f, y = 16.5f)
                curveTo(
                    x1 = 17f,
                    y1 = 17.3284f, x2 = 16.3284f,
                    y2 = 18f, x3 = 15.5f,
                    y3 = 18f,
                )
                lineTo(x = 5.5f, y = 18f)
                curveTo(
                    x1 = 4.6716f,
                    y1 = 18f, x2 = 4f,
                    y2 = 17.3284f, x3 = 4f,
                    y3 = 16.5f,
                )
                lineTo(x = 4f, y = 8.5f)
                curveTo(
                    x1 = 4f,
                    y1 = 7.6716f, x2 = 4.6716f,
                    y2 = 7f, x3 = 5.5f,
                    y3 = 7f,
                )
                lineTo(x = 6f, y = 7f)
                lineTo(x = 6f, y = 5.5f)
                curveTo(
                    x1 = 6f,
                    y1 = 3.0147f, x2 = 8.0147f,
                    y2 = 1f, x3 = 10.5f,
                    y3 = 1f,
                )
                close()
                // This inner rectangle spans x 5 to 16 and y 8 to 17 and starts leftward, opposite
                // to the outer outline. The count inside it is 1 minus 1, which is zero, so the
                // body becomes a frame 1 unit thick.
                moveTo(x = 15.5f, y = 8f)
                lineTo(x = 5.5f, y = 8f)
                curveTo(x1 = 5.2239f, y1 = 8f, x2 = 5f, y2 = 8.2239f, x3 = 5f, y3 = 8.5f)
                lineTo(x = 5f, y = 16.5f)
                curveTo(
                    x1 = 5f,
                    y1 = 16.7761f, x2 = 5.2239f,
                    y2 = 17f, x3 = 5.5f,
                    y3 = 17f,
                )
                lineTo(x = 15.5f, y = 17f)
                curveTo(
                    x1 = 15.7761f,
                    y1 = 17f, x2 = 16f,
                    y2 = 16.7761f, x3 = 16f,
                    y3 = 16.5f,
                )
                lineTo(x = 16f, y = 8.5f)
                curveTo(
                    x1 = 16f,
                    y1 = 8.2239f, x2 = 15.7761f,
                    y2 = 8f, x3 = 15.5f,
                    y3 = 8f,
                )
                close()
                // This subpath is a radius-1.5 head centred at (10.5, 11.5) that narrows into a
                // stem 1 unit wide, ending in a round cap at y 15. The value 12.9146 is where x =
                // 11 meets the head circle: 1.5² − 0.5² = 2, and √2 ≈ 1.414 below the centre. It
                // runs clockwise inside the hole, which brings the count back to 1, so it is
                // filled.
                moveTo(x = 10.5f, y = 10f)
                curveTo(
                    x1 = 11.3284f,
                    y1 = 10f, x2 = 12f,
                    y2 = 10.6716f, x3 = 12f,
                    y3 = 11.5f,
                )
                curveTo(
                    x1 = 12f,
                    y1 = 12.1531f, x2 = 11.5826f,
                    y2 = 12.7087f, x3 = 11f,
                    y3 = 12.9146f,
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
                lineTo(x = 10f, y = 12.9146f)
                curveTo(
                    x1 = 9.4174f,
                    y1 = 12.7087f, x2 = 9f,
                    y2 = 12.1531f, x3 = 9f,
                    y3 = 11.5f,
                )
                curveTo(
                    x1 = 9f,
                    y1 = 10.6716f, x2 = 9.6716f,
                    y2 = 10f, x3 = 10.5f,
                    y3 = 10f,
                )
                close()
                // This radius-0.5 circle at (10.5, 11.5) runs counterclockwise. It drops the count
                // in the head back to zero, opening a small hole.
                moveTo(x = 10.5f, y = 11f)
                curveTo(
                    x1 = 10.2239f,
                    y1 = 11f, x2 = 10f,
                    y2 = 11.2239f, x3 = 10f,
                    y3 = 11.5f,
                )
                curveTo(
                    x1 = 10f,
                    y1 = 11.7761f, x2 = 10.2239f,
                    y2 = 12f, x3 = 10.5f,
                    y3 = 12f,
                )
                curveTo(
                    x1 = 10.7761f,
                    y1 = 12f, x2 = 11f,
                    y2 = 11.7761f, x3 = 11f,
                    y3 = 11.5f,
                )
                curveTo(
                    x1 = 11f,
                    y1 = 11.2239f, x2 = 10.7761f,
                    y2 = 11f, x3 = 10.5f,
                    y3 = 11f,
                )
                close()
                // This subpath is the area under the arch: radius-3.5 curves from x 7 to 14 join
                // the straight edge at y 7, traced counterclockwise. Only a band 1 unit wide, from
                // radius 3.5 to 4.5, remains filled.
                moveTo(x = 10.5f, y = 2f)
                curveTo(
                    x1 = 8.567f,
                    y1 = 2f, x2 = 7f, y2 = 3.567f, x3 = 7f, y3 = 5.5f,
                )
                lineTo(x = 7f, y = 7f)
                lineTo(x = 14f, y = 7f)
                lineTo(x = 14f, y = 5.5f)
                curveTo(
                    x1 = 14f,
                    y1 = 3.567f, x2 = 12.433f,
                    y2 = 2f, x3 = 10.5f,
                    y3 = 2f,
                )
                close()
            }
        }
            .build()
        return cachedIcon!!
    }

@Suppress("UnusedPrivateMember")
private fun previewIcon() {
}
