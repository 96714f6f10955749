/*
 * Builds a 16-by-16 pair of triangles as a Compose ImageVector: a black one pointing down below a
 * grey one pointing up. It is exposed as an extension property on ResourceHolder. The file-private
 * cachedIcon keeps the vector after the first read, and the getter returns it from then on.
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

private var cachedIcon: ImageVector? = null

public val ResourceHolder.SortAscending16: ImageVector
    get() {
        cachedIcon?.let { return it }
        return ImageVector.Builder(
                name = "SortAscending16",
                defaultWidth = 16.dp,
                defaultHeight = 16.dp,
                viewportWidth = 16f,
                viewportHeight = 16f
            ).apply {
                // Fill colours are ARGB literals fixed in the vector. 0xFF000000 is opaque black,
                // and the second path's 0xFF707070 is an opaque mid grey.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Relative steps from (4, 9): adding (4, 5) reaches the tip at (8, 14), then
                    // adding (4, −5) reaches (12, 9), and close returns to the start.
                    moveTo(4.0f, 9.0f)
                    lineToRelative(4.0f, 5.0f)
                    lineToRelative(4.0f, -5.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF707070)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Mirror of the first triangle, with its tip at (8, 2) and its base at y 7.
                    // This leaves a two-unit gap to the other base at y 9.
                    moveTo(4.0f, 7.0f)
                    lineToRelative(4.0f, -5.0f)
                    lineToRelative(4.0f, 5.0f)
                    close()
                }
            }.build().also { cachedIcon = it }
    }
