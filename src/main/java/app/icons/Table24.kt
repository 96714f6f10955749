/*
 * Builds a 24 by 24 vector icon of a rounded table frame with a header band and a three by three
 * grid of small rounded cells. The ImageVector is kept in a file-private variable, so later reads
 * return the same instance. Every shape is a subpath of one black NonZero path. The frame outline
 * and the inner openings are drawn in opposite directions, so the openings cut holes, and the
 * cells, drawn inside a hole, are filled again.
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

val ResourceHolder.Table24: ImageVector
    get() {
        // Skips rebuilding once the cache is set. The receiver is not read, so every
        // ResourceHolder shares this one icon.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "Table24",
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
                // The outer frame spans x 3 to 22 and y 4 to 20 and is drawn clockwise on screen
                // with a corner radius of 1.5. Curve controls sit 0.8284 from each corner point,
                // since 1.5 × 0.5523 ≈ 0.8284 and 5.5 − 0.8284 = 4.6716.
                moveTo(20.5f, 4.0f)
                curveTo(21.3284f, 4.0f, 22.0f, 4.6716f, 22.0f, 5.5f)
                lineTo(22.0f, 18.5f)
                curveTo(22.0f, 19.3284f, 21.3284f, 20.0f, 20.5f, 20.0f)
                lineTo(4.5f, 20.0f)
                curveTo(3.6716f, 20.0f, 3.0f, 19.3284f, 3.0f, 18.5f)
                lineTo(3.0f, 5.5f)
                curveTo(3.0f, 4.6716f, 3.6716f, 4.0f, 4.5f, 4.0f)
                lineTo(20.5f, 4.0f)
                close()
                // The body opening spans x 4 to 21 and y 8 to 19. It is drawn counterclockwise so
                // its winding cancels the frame's, which makes it render empty and leaves a 1-unit
                // border.
                moveTo(21.0f, 8.0f)
                lineTo(4.0f, 8.0f)
                lineTo(4.0f, 18.5f)
                curveTo(4.0f, 18.7761f, 4.2239f, 19.0f, 4.5f, 19.0f)
                lineTo(20.5f, 19.0f)
                curveTo(20.7761f, 19.0f, 21.0f, 18.7761f, 21.0f, 18.5f)
                lineTo(21.0f, 8.0f)
                close()
                // Each cell is a 3 by 1 pill with half-circle ends of radius 0.5; this one spans x
                // 6 to 9 and y 16 to 17. Cells are drawn clockwise inside the empty opening, which
                // brings their winding back to nonzero so they are filled.
                moveTo(8.5f, 16.0f)
                curveTo(8.7761f, 16.0f, 9.0f, 16.2239f, 9.0f, 16.5f)
                curveTo(9.0f, 16.7761f, 8.7761f, 17.0f, 8.5f, 17.0f)
                lineTo(6.5f, 17.0f)
                curveTo(6.2239f, 17.0f, 6.0f, 16.7761f, 6.0f, 16.5f)
                curveTo(6.0f, 16.2239f, 6.2239f, 16.0f, 6.5f, 16.0f)
                lineTo(8.5f, 16.0f)
                close()
                // Columns repeat every 5 units, so the other two cells in this row span x 11 to 14
                // and x 16 to 19.
                moveTo(13.5f, 16.0f)
                curveTo(13.7761f, 16.0f, 14.0f, 16.2239f, 14.0f, 16.5f)
                curveTo(14.0f, 16.7761f, 13.7761f, 17.0f, 13.5f, 17.0f)
                lineTo(11.5f, 17.0f)
                curveTo(11.2239f, 17.0f, 11.0f, 16.7761f, 11.0f, 16.5f)
                curveTo(11.0f, 16.2239f, 11.2239f, 16.0f, 11.5f, 16.0f)
                lineTo(13.5f, 16.0f)
                close()
                moveTo(18.5f, 16.0f)
                curveTo(18.7761f, 16.0f, 19.0f, 16.2239f, 19.0f, 16.5f)
                curveTo(19.0f, 16.7761f, 18.7761f, 17.0f, 18.5f, 17.0f)
                lineTo(16.5f, 17.0f)
                curveTo(16.2239f, 17.0f, 16.0f, 16.7761f, 16.0f, 16.5f)
                curveTo(16.0f, 16.2239f, 16.2239f, 16.0f, 16.5f, 16.0f)
                lineTo(18.5f, 16.0f)
                close()
                // The middle row spans y 13 to 14, and rows are spaced 3 units apart.
                moveTo(8.5f, 13.0f)
                curveTo(8.7761f, 13.0f, 9.0f, 13.2239f, 9.0f, 13.5f)
                curveTo(9.0f, 13.7761f, 8.7761f, 14.0f, 8.5f, 14.0f)
                lineTo(6.5f, 14.0f)
                curveTo(6.2239f, 14.0f, 6.0f, 13.7761f, 6.0f, 13.5f)
                curveTo(6.0f, 13.2239f, 6.2239f, 13.0f, 6.5f, 13.0f)
                lineTo(8.5f, 13.0f)
                close()
                moveTo(13.5f, 13.0f)
                curveTo(13.7761f, 13.0f, 14.0f, 13.2239f, 14.0f, 13.5f)
                curveTo(14.0f, 13.7761f, 13.7761f, 14.0f, 13.5f, 14.0f)
                lineTo(11.5f, 14.0f)
                curveTo(11.2239f, 14.0f, 11.0f, 13.7761f, 11.0f, 13.5f)
                curveTo(11.0f, 13.2239f, 11.2239f, 13.0f, 11.5f, 13.0f)
                lineTo(13.5f, 13.0f)
                close()
                moveTo(18.5f, 13.0f)
                curveTo(18.7761f, 13.0f, 19.0f, 13.2239f, 19.0f, 13.5f)
                curveTo(19.0f, 13.7761f, 18.7761f, 14.0f, 18.5f, 14.0f)
                lineTo(16.5f, 14.0f)
                curveTo(16.2239f, 14.0f, 16.0f, 13.7761f, 16.0f, 13.5f)
                curveTo(16.0f, 13.2239f, 16.2239f, 13.0f, 16.5f, 13.0f)
                lineTo(18.5f, 13.0f)
                close()
                // The top row of cells spans y 10 to 11.
                moveTo(8.5f, 10.0f)
                curveTo(8.7761f, 10.0f, 9.0f, 10.2239f, 9.0f, 10.5f)
                curveTo(9.0f, 10.7761f, 8.7761f, 11.0f, 8.5f, 11.0f)
                lineTo(6.5f, 11.0f)
                curveTo(6.2239f, 11.0f, 6.0f, 10.7761f, 6.0f, 10.5f)
                curveTo(6.0f, 10.2239f, 6.2239f, 10.0f, 6.5f, 10.0f)
                lineTo(8.5f, 10.0f)
                close()
                moveTo(13.5f, 10.0f)
                curveTo(13.7761f, 10.0f, 14.0f, 10.2239f, 14.0f, 10.5f)
                curveTo(14.0f, 10.7761f, 13.7761f, 11.0f, 13.5f, 11.0f)
                lineTo(11.5f, 11.0f)
                curveTo(11.2239f, 11.0f, 11.0f, 10.7761f, 11.0f, 10.5f)
                curveTo(11.0f, 10.2239f, 11.2239f, 10.0f, 11.5f, 10.0f)
                lineTo(13.5f, 10.0f)
                close()
                moveTo(18.5f, 10.0f)
                curveTo(18.7761f, 10.0f, 19.0f, 10.2239f, 19.0f, 10.5f)
                curveTo(19.0f, 10.7761f, 18.7761f, 11.0f, 18.5f, 11.0f)
                lineTo(16.5f, 11.0f)
                curveTo(16.2239f, 11.0f, 16.0f, 10.7761f, 16.0f, 10.5f)
                curveTo(16.0f, 10.2239f, 16.2239f, 10.0f, 16.5f, 10.0f)
                lineTo(18.5f, 10.0f)
                close()
                // The header opening spans y 5 to 7 and is also drawn counterclockwise. The solid
                // 1-unit strip left between y 7 and y 8 separates the header from the body.
                moveTo(20.5f, 5.0f)
                lineTo(4.5f, 5.0f)
                curveTo(4.2239f, 5.0f, 4.0f, 5.2239f, 4.0f, 5.5f)
                lineTo(4.0f, 7.0f)
                lineTo(21.0f, 7.0f)
                lineTo(21.0f, 5.5f)
                curveTo(21.0f, 5.2239f, 20.7761f, 5.0f, 20.5f, 5.0f)
                close()
            }
        }.build()

        // Returns the icon assigned just above, which is why the non-null assertion holds here.
        return cachedIcon!!
    }

/**
 * File-private cache that stays null until the first getter call; it is separate from the
 * same-named variables in the other icon files.
 */
@Suppress("ObjectPropertyName")
private var cachedIcon: ImageVector? = null

@Suppress("FunctionName")
private fun Table24Preview() {
}
