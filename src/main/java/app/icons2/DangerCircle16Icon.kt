/*
 * Builds a 16-by-16 solid black icon on the first read of DangerCircle16 and stores it in a
 * file-private variable for later reads. A full disc fills the viewport. A second closed contour,
 * a diagonal cross with rounded arm ends, is wound the other way, so under the NonZero rule the
 * cross is cut out of the disc.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null until the first read; private to this file, so no other icon writes it.
 */
private var cachedIcon: ImageVector? = null

public val ResourceHolder.ResourceHolderNested.DangerCircle16: ImageVector
    get() {
        // Skips the build once the field holds a vector.
        if(cachedIcon != null) {
            return cachedIcon!!
        }

        // At 16 viewport units and 16 dp, one unit is one dp, and the disc's radius of 8 spans the
        // whole box.
        val dimension = 16f

        cachedIcon = ImageVector.Builder(
            name = "Solid.DangerCircle16",
            defaultWidth = dimension.dp,
            defaultHeight = dimension.dp,
            viewportWidth = dimension,
            viewportHeight = dimension
        ).apply {
            path(
                fill = SolidColor(Color(color = 0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Clockwise on screen, going top, right, bottom, left, with radius 8 about (8, 8).
                moveTo(8.0f, 0.0f)
                curveTo(12.4183f, 0.0f, 16.0f, 3.5817f, 16.0f, 8.0f)
                curveTo(16.0f, 12.4183f, 12.4183f, 16.0f, 8.0f, 16.0f)
                curveTo(3.5817f, 16.0f, 0.0f, 12.4183f, 0.0f, 8.0f)
                curveTo(0.0f, 3.5817f, 3.5817f, 0.0f, 8.0f, 0.0f)
                close()
                // Cut-out runs the other way round, starting at the upper-left arm and heading
                // down the left side. If both contours ran the same direction, the winding would
                // be 2 and the cross would be filled instead of cleared.
                moveTo(5.6129f, 4.2097f)
                // Each arm end is a half-circle of radius 1 about a point such as (5, 5); 5 minus
                // 0.7071 gives 4.2929 on both axes.
                curveTo(5.2206f, 3.9047f, 4.6534f, 3.9324f, 4.2929f, 4.2929f)
                lineTo(4.2929f, 4.2929f)
                lineTo(4.2097f, 4.3871f)
                curveTo(3.9047f, 4.7794f, 3.9324f, 5.3466f, 4.2929f, 5.7071f)
                lineTo(4.2929f, 5.7071f)
                // Inner notch sits 1.415 from the center along the axis. With the arms at 45
                // degrees, each edge lies about 1 unit from the arm's center line, so the arms are
                // 2 units wide.
                lineTo(6.585f, 8.0f)
                lineTo(4.2929f, 10.2929f)
                lineTo(4.2097f, 10.3871f)
                curveTo(3.9047f, 10.7794f, 3.9324f, 11.3466f, 4.2929f, 11.7071f)
                lineTo(4.2929f, 11.7071f)
                lineTo(4.3871f, 11.7903f)
                curveTo(4.7794f, 12.0953f, 5.3466f, 12.0676f, 5.7071f, 11.7071f)
                lineTo(5.7071f, 11.7071f)
                lineTo(8.0f, 9.415f)
                lineTo(10.2929f, 11.7071f)
                lineTo(10.3871f, 11.7903f)
                curveTo(10.7794f, 12.0953f, 11.3466f, 12.0676f, 11.7071f, 11.7071f)
                lineTo(11.7071f, 11.7071f)
                lineTo(11.7903f, 11.6129f)
                curveTo(12.0953f, 11.2206f, 12.0676f, 10.6534f, 11.7071f, 10.2929f)
                lineTo(11.7071f, 10.2929f)
                lineTo(9.415f, 8.0f)
                lineTo(11.7071f, 5.7071f)
                lineTo(11.7903f, 5.6129f)
                curveTo(12.0953f, 5.2206f, 12.0676f, 4.6534f, 11.7071f, 4.2929f)
                lineTo(11.7071f, 4.2929f)
                lineTo(11.6129f, 4.2097f)
                curveTo(11.2206f, 3.9047f, 10.6534f, 3.9324f, 10.2929f, 4.2929f)
                lineTo(10.2929f, 4.2929f)
                lineTo(8.0f, 6.585f)
                lineTo(5.7071f, 4.2929f)
                close()
            }
        }.build()

        return cachedIcon!!
    }
