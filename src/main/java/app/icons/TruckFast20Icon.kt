/*
 * Builds a 20 by 20 ImageVector on the first read of ResourceHolder.TruckFast20 and caches it in a
 * file-private var. Three black-filled paths are drawn in order. The first, under the EvenOdd
 * rule, outlines a box, a section to its right and two rings near the bottom. The second and third
 * are rounded bars placed in an opening on the box's left edge. Only the first path sets
 * pathFillType, so its rule never affects the bars.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null until the first read of TruckFast20; separate from the same-named caches in the other icon
 * files.
 */
private var icon: ImageVector? = null

val ResourceHolder.TruckFast20: ImageVector
    get() {
        if (icon != null) {
            // The !! is needed because a mutable top-level var is not smart-cast by the null
            // check.
            return icon!!
        }

        icon = ImageVector.Builder(
            name = "TruckFast20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
        ).apply {
            // Under EvenOdd, a point is filled when a ray from it crosses this path's contours an
            // odd number of times. As a result, every later contour lying inside the first one
            // cuts a hole, whatever its direction.
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The first contour is a 1-unit outline of the box, x 1..12 and y 3..14. Its left
                // edge is open between y 4 and 9, with round caps at (1, 3.5) and (1.5, 9.5). It
                // joins a solid section reaching x 19, with a sloped edge from (16.2, 5.6) to
                // (18.7, 8.933).
                moveTo(1f, 3.5f)
                curveTo(1f, 3.224f, 1.224f, 3f, 1.5f, 3f)
                horizontalLineTo(10.5f)
                curveTo(11.328f, 3f, 12f, 3.672f, 12f, 4.5f)
                verticalLineTo(5f)
                horizontalLineTo(15f)
                curveTo(15.472f, 5f, 15.917f, 5.222f, 16.2f, 5.6f)
                lineTo(18.7f, 8.933f)
                curveTo(18.895f, 9.193f, 19f, 9.509f, 19f, 9.833f)
                verticalLineTo(12.5f)
                curveTo(19f, 13.177f, 18.552f, 13.749f, 17.936f, 13.936f)
                // This curve leaves the corner at (17.936, 13.936) and goes round the radius-2.5
                // circle about (15.5, 14.5) to (13.05, 14). After horizontalLineTo(7.95), the next
                // curves do the same around (5.5, 14.5).
                curveTo(17.978f, 14.117f, 18f, 14.306f, 18f, 14.5f)
                curveTo(18f, 15.881f, 16.881f, 17f, 15.5f, 17f)
                curveTo(14.119f, 17f, 13f, 15.881f, 13f, 14.5f)
                curveTo(13f, 14.329f, 13.017f, 14.162f, 13.05f, 14f)
                horizontalLineTo(7.95f)
                curveTo(7.983f, 14.162f, 8f, 14.329f, 8f, 14.5f)
                curveTo(8f, 15.881f, 6.881f, 17f, 5.5f, 17f)
                curveTo(4.119f, 17f, 3f, 15.881f, 3f, 14.5f)
                curveTo(3f, 14.329f, 3.017f, 14.162f, 3.05f, 14f)
                horizontalLineTo(2.5f)
                curveTo(1.672f, 14f, 1f, 13.328f, 1f, 12.5f)
                verticalLineTo(9.5f)
                curveTo(1f, 9.224f, 1.224f, 9f, 1.5f, 9f)
                curveTo(1.776f, 9f, 2f, 9.224f, 2f, 9.5f)
                verticalLineTo(12.5f)
                curveTo(2f, 12.776f, 2.224f, 13f, 2.5f, 13f)
                horizontalLineTo(3.5f)
                // The curves from (3.5, 13) over (5.5, 12) to (7.5, 13) are also radius 2.5 about
                // (5.5, 14.5). Together with the lower arc, they fully enclose a solid disc there.
                curveTo(3.956f, 12.393f, 4.682f, 12f, 5.5f, 12f)
                curveTo(6.318f, 12f, 7.044f, 12.393f, 7.5f, 13f)
                horizontalLineTo(11f)
                verticalLineTo(4.5f)
                curveTo(11f, 4.224f, 10.776f, 4f, 10.5f, 4f)
                horizontalLineTo(1.5f)
                curveTo(1.224f, 4f, 1f, 3.776f, 1f, 3.5f)
                close()
                // The second contour, x 12..18 and y 6..13, lies inside the solid right section,
                // so EvenOdd makes it a hole and leaves walls 1 unit thick. Its bottom edge bows
                // up over the right disc between (13.5, 13) and (17.5, 13).
                moveTo(13.5f, 13f)
                curveTo(13.956f, 12.393f, 14.682f, 12f, 15.5f, 12f)
                curveTo(16.318f, 12f, 17.044f, 12.393f, 17.5f, 13f)
                curveTo(17.776f, 13f, 18f, 12.776f, 18f, 12.5f)
                verticalLineTo(9.833f)
                curveTo(18f, 9.725f, 17.965f, 9.62f, 17.9f, 9.533f)
                lineTo(15.4f, 6.2f)
                curveTo(15.306f, 6.074f, 15.157f, 6f, 15f, 6f)
                horizontalLineTo(12f)
                verticalLineTo(13f)
                horizontalLineTo(13.5f)
                close()
                // The third and fourth contours are radius-1.5 circles at (5.5, 14.5) and (15.5,
                // 14.5), inside the radius-2.5 discs. They run in opposite directions: top, left,
                // bottom for the first, and left, top, right for the second. EvenOdd still turns
                // both into holes, leaving rings 1 unit wide.
                moveTo(5.5f, 13f)
                curveTo(4.672f, 13f, 4f, 13.672f, 4f, 14.5f)
                curveTo(4f, 15.328f, 4.672f, 16f, 5.5f, 16f)
                curveTo(6.328f, 16f, 7f, 15.328f, 7f, 14.5f)
                curveTo(7f, 13.672f, 6.328f, 13f, 5.5f, 13f)
                close()
                moveTo(14f, 14.5f)
                curveTo(14f, 13.672f, 14.672f, 13f, 15.5f, 13f)
                curveTo(16.328f, 13f, 17f, 13.672f, 17f, 14.5f)
                curveTo(17f, 15.328f, 16.328f, 16f, 15.5f, 16f)
                curveTo(14.672f, 16f, 14f, 15.328f, 14f, 14.5f)
                close()
            }
            // This separate path uses the default fill type. It draws a rounded bar, x 1..5 and y
            // 7..8, inside the open stretch of the box's left edge.
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f
            ) {
                moveTo(1f, 7.5f)
                curveTo(1f, 7.224f, 1.224f, 7f, 1.5f, 7f)
                horizontalLineTo(4.5f)
                curveTo(4.776f, 7f, 5f, 7.224f, 5f, 7.5f)
                curveTo(5f, 7.776f, 4.776f, 8f, 4.5f, 8f)
                horizontalLineTo(1.5f)
                curveTo(1.224f, 8f, 1f, 7.776f, 1f, 7.5f)
                close()
            }
            // This rounded bar spans x 0..6 and y 5..6. It reaches one unit further left than the
            // bar above, past the box's left edge at x 1.
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f
            ) {
                moveTo(0.5f, 5f)
                curveTo(0.224f, 5f, 0f, 5.224f, 0f, 5.5f)
                curveTo(0f, 5.776f, 0.224f, 6f, 0.5f, 6f)
                horizontalLineTo(5.5f)
                curveTo(5.776f, 6f, 6f, 5.776f, 6f, 5.5f)
                curveTo(6f, 5.224f, 5.776f, 5f, 5.5f, 5f)
                horizontalLineTo(0.5f)
                close()
            }
        }.build()

        return icon!!
    }

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.previewTruckFast20() {}

private fun previewHelper() {}
