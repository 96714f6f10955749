/*
 * Builds a 24 by 24 vector icon the first time it is read and keeps the ImageVector in a
 * file-private cache, so later reads return the same instance. The icon is a box with a round bump
 * on top, a small ring on its front and three short bars above it. Every shape is a subpath of one
 * black NonZero path. The silhouette is drawn clockwise and the openings counterclockwise, so the
 * openings become holes, while shapes drawn clockwise inside an opening are filled again.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.Wallet24: ImageVector
    get() {
        // The path data is built only on a read that finds the cache empty.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "Wallet24",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The silhouette is drawn clockwise. It starts at the top of a bump of radius 3.5
                // centred near (12.5,8.5), which meets y 8 at about x 9.04 and x 15.96. It then
                // runs around a box spanning x 4 to 21 and y 8 to 21, whose right side steps out
                // from 20 to 21 near y 10, with corners of radius 1.5.
                moveTo(12.5f, 5.0f)
                curveTo(14.2633f, 5.0f, 15.722f, 6.3039f, 15.9646f, 8.0f)
                lineTo(18.5f, 8.0f)
                curveTo(19.3284f, 8.0f, 20.0f, 8.6716f, 20.0f, 9.5f)
                lineTo(20.0007f, 10.0856f)
                curveTo(20.5829f, 10.2917f, 21.0f, 10.8472f, 21.0f, 11.5f)
                lineTo(21.0f, 19.5f)
                curveTo(21.0f, 20.3284f, 20.3284f, 21.0f, 19.5f, 21.0f)
                lineTo(5.5f, 21.0f)
                curveTo(4.6716f, 21.0f, 4.0f, 20.3284f, 4.0f, 19.5f)
                lineTo(4.0f, 9.5f)
                curveTo(4.0f, 8.6716f, 4.6716f, 8.0f, 5.5f, 8.0f)
                lineTo(9.0354f, 8.0f)
                curveTo(9.278f, 6.3039f, 10.7367f, 5.0f, 12.5f, 5.0f)
                close()
                // The front opening spans x 5 to 20 and y 11 to 20 and is drawn counterclockwise,
                // so it renders empty inside a 1-unit wall.
                moveTo(19.5f, 11.0f)
                lineTo(5.5f, 11.0f)
                curveTo(5.2239f, 11.0f, 5.0f, 11.2239f, 5.0f, 11.5f)
                lineTo(5.0f, 19.5f)
                curveTo(5.0f, 19.7761f, 5.2239f, 20.0f, 5.5f, 20.0f)
                lineTo(19.5f, 20.0f)
                curveTo(19.7761f, 20.0f, 20.0f, 19.7761f, 20.0f, 19.5f)
                lineTo(20.0f, 11.5f)
                curveTo(20.0f, 11.2239f, 19.7761f, 11.0f, 19.5f, 11.0f)
                close()
                // The ring starts with an outer circle of radius 1.5 at (17.5,15.5). It is drawn
                // clockwise inside the empty opening, so it is filled, and the inner circle of
                // radius 0.5 that follows is drawn counterclockwise to cut out its centre.
                moveTo(17.5f, 14.0f)
                curveTo(18.3284f, 14.0f, 19.0f, 14.6716f, 19.0f, 15.5f)
                curveTo(19.0f, 16.3284f, 18.3284f, 17.0f, 17.5f, 17.0f)
                curveTo(16.6716f, 17.0f, 16.0f, 16.3284f, 16.0f, 15.5f)
                curveTo(16.0f, 14.6716f, 16.6716f, 14.0f, 17.5f, 14.0f)
                close()
                moveTo(17.5f, 15.0f)
                curveTo(17.2239f, 15.0f, 17.0f, 15.2239f, 17.0f, 15.5f)
                curveTo(17.0f, 15.7761f, 17.2239f, 16.0f, 17.5f, 16.0f)
                curveTo(17.7761f, 16.0f, 18.0f, 15.7761f, 18.0f, 15.5f)
                curveTo(18.0f, 15.2239f, 17.7761f, 15.0f, 17.5f, 15.0f)
                close()
                // Openings on the band between y 9 and y 10, to the left and right of the bump,
                // are drawn counterclockwise so they render empty.
                moveTo(9.0356f, 9.0009f)
                lineTo(5.5f, 9.0f)
                curveTo(5.2239f, 9.0f, 5.0f, 9.2239f, 5.0f, 9.5f)
                lineTo(5.0003f, 10.0852f)
                curveTo(5.1566f, 10.03f, 5.3248f, 10.0f, 5.5f, 10.0f)
                lineTo(9.0f, 10.001f)
                lineTo(9.0f, 10.0f)
                lineTo(9.337f, 10.0f)
                lineTo(9.254f, 9.8116f)
                curveTo(9.1503f, 9.5551f, 9.0761f, 9.2834f, 9.0356f, 9.0009f)
                close()
                moveTo(18.5f, 9.0f)
                lineTo(15.9644f, 9.0009f)
                curveTo(15.9139f, 9.3537f, 15.8107f, 9.6895f, 15.6632f, 10.0001f)
                lineTo(16.0f, 10.0f)
                lineTo(16.0f, 10.001f)
                lineTo(19.0f, 10.0f)
                lineTo(19.0f, 9.5f)
                curveTo(19.0f, 9.2239f, 18.7761f, 9.0f, 18.5f, 9.0f)
                close()
                // A disc of radius 2.5 inside the bump, cut flat at about y 10, is drawn
                // counterclockwise so it is empty. With the bump's radius of 3.5, this leaves a
                // 1-unit arc.
                moveTo(12.5f, 6.0f)
                curveTo(11.1193f, 6.0f, 10.0f, 7.1193f, 10.0f, 8.5f)
                curveTo(10.0f, 9.0632f, 10.1863f, 9.583f, 10.5005f, 10.001f)
                lineTo(14.4995f, 10.001f)
                curveTo(14.8137f, 9.583f, 15.0f, 9.0632f, 15.0f, 8.5f)
                curveTo(15.0f, 7.1193f, 13.8807f, 6.0f, 12.5f, 6.0f)
                close()
                // Each of the three bars is 1 unit wide with half-circle ends of radius 0.5. The
                // bars at x 9.5 and x 15.5 span y 2 to 5, and the bar at x 12.5 spans y 1 to 4.
                // They lie outside the silhouette, so they fill on their own.
                moveTo(9.5f, 2.0f)
                curveTo(9.7761f, 2.0f, 10.0f, 2.2239f, 10.0f, 2.5f)
                lineTo(10.0f, 4.5f)
                curveTo(10.0f, 4.7761f, 9.7761f, 5.0f, 9.5f, 5.0f)
                curveTo(9.2239f, 5.0f, 9.0f, 4.7761f, 9.0f, 4.5f)
                lineTo(9.0f, 2.5f)
                curveTo(9.0f, 2.2239f, 9.2239f, 2.0f, 9.5f, 2.0f)
                close()
                moveTo(15.5f, 2.0f)
                curveTo(15.7761f, 2.0f, 16.0f, 2.2239f, 16.0f, 2.5f)
                lineTo(16.0f, 4.5f)
                curveTo(16.0f, 4.7761f, 15.7761f, 5.0f, 15.5f, 5.0f)
                curveTo(15.2239f, 5.0f, 15.0f, 4.7761f, 15.0f, 4.5f)
                lineTo(15.0f, 2.5f)
                curveTo(15.0f, 2.2239f, 15.2239f, 2.0f, 15.5f, 2.0f)
                close()
                moveTo(12.5f, 1.0f)
                curveTo(12.7761f, 1.0f, 13.0f, 1.2239f, 13.0f, 1.5f)
                lineTo(13.0f, 3.5f)
                curveTo(13.0f, 3.7761f, 12.7761f, 4.0f, 12.5f, 4.0f)
                curveTo(12.2239f, 4.0f, 12.0f, 3.7761f, 12.0f, 3.5f)
                lineTo(12.0f, 1.5f)
                curveTo(12.0f, 1.2239f, 12.2239f, 1.0f, 12.5f, 1.0f)
                close()
            }
        }.build()

        return cachedIcon!!
    }

/**
 * File-private cache, so this file's cachedIcon is separate from the same-named variable in the
 * other icon files.
 */
@Suppress("ObjectPropertyName")
private var cachedIcon: ImageVector? = null

@Suppress("FunctionName")
private fun Wallet24Preview() {
}
