/*
 * Defines Location24 on ResourceHolder. It is built once on the first read and then reused: a 24
 * by 24 dp teardrop-shaped pin outline with a ring inside its head, drawn as one black path of
 * four subpaths.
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

private var icon: ImageVector? = null

val ResourceHolder.Location24: ImageVector
    get() {
        // Returns the cached vector, so the builder runs only on the first read.
        icon?.let { return it }

        val iconSize = 24f
        val imageVector = ImageVector.Builder(
            name = "Location24",
            defaultWidth = iconSize.dp,
            defaultHeight = iconSize.dp,
            viewportWidth = iconSize,
            viewportHeight = iconSize
        ).apply {
            // These arguments spell out the library's defaults: full opacity, no stroke, zero
            // stroke width and non-zero filling. The shape therefore comes only from the fill and
            // from the direction each subpath is traced.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer pin edge is traced clockwise on screen. The next subpath traces the
                // inner edge the other way, about 0.97 unit inside (x 5 versus 5.9655), so their
                // overlap cancels under non-zero filling and leaves an outline.
                moveTo(11.2675f, 20.6814f)
                curveTo(7.0806f, 16.1321f, 5.0f, 12.6698f, 5.0f, 10.1081f)
                curveTo(5.0f, 6.1855f, 8.1295f, 3.0f, 12.0f, 3.0f)
                curveTo(15.8705f, 3.0f, 19.0f, 6.1855f, 19.0f, 10.1081f)
                curveTo(19.0f, 12.6698f, 16.9194f, 16.1321f, 12.7325f, 20.6814f)
                curveTo(12.3416f, 21.1062f, 11.6584f, 21.1062f, 11.2675f, 20.6814f)
                close()
                moveTo(18.0345f, 10.1081f)
                curveTo(18.0345f, 6.7207f, 15.335f, 3.973f, 12.0f, 3.973f)
                curveTo(8.665f, 3.973f, 5.9655f, 6.7207f, 5.9655f, 10.1081f)
                curveTo(5.9655f, 12.3464f, 7.945f, 15.6405f, 11.9754f, 20.0198f)
                curveTo(11.9843f, 20.0294f, 12.0157f, 20.0294f, 12.0246f, 20.0198f)
                curveTo(16.055f, 15.6405f, 18.0345f, 12.3464f, 18.0345f, 10.1081f)
                close()
                // A circle of radius 3.5 around 12, 10 is traced clockwise. The next circle,
                // radius 2.5, is traced the opposite way, leaving a filled ring 1 unit wide inside
                // the pin's hollow head.
                moveTo(12.0f, 13.5f)
                curveTo(10.067f, 13.5f, 8.5f, 11.933f, 8.5f, 10.0f)
                curveTo(8.5f, 8.067f, 10.067f, 6.5f, 12.0f, 6.5f)
                curveTo(13.933f, 6.5f, 15.5f, 8.067f, 15.5f, 10.0f)
                curveTo(15.5f, 11.933f, 13.933f, 13.5f, 12.0f, 13.5f)
                close()
                moveTo(12.0f, 12.5f)
                curveTo(13.3807f, 12.5f, 14.5f, 11.3807f, 14.5f, 10.0f)
                curveTo(14.5f, 8.6193f, 13.3807f, 7.5f, 12.0f, 7.5f)
                curveTo(10.6193f, 7.5f, 9.5f, 8.6193f, 9.5f, 10.0f)
                curveTo(9.5f, 11.3807f, 10.6193f, 12.5f, 12.0f, 12.5f)
                close()
            }
        }.build()
        // Saved so the next read skips building.
        icon = imageVector
        return imageVector
    }

private fun preview() {
}
