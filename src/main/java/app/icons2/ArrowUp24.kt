/*
 * Builds a 24×24 dp up-pointing chevron ImageVector on the first read of ArrowUp24, keeps it in
 * the file-private icon and returns that same instance on later reads. One closed path, filled
 * opaque black with no stroke, outlines a bar of half-width 1 bent at a right angle, with rounded
 * ends and a rounded tip.
 */
package app.icons2

import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

private var icon: ImageVector? = null

val ResourceHolder.ResourceHolderNested.ArrowUp24: ImageVector
    get() = icon ?: ImageVector.Builder(
            name = "Solid.ArrowUp24",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
    ).apply {
        addPath(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = DefaultFillType,
                name = "",
                pathData = PathBuilder().apply {
                    // The left end cap has centre (6.5, 14) and radius 1, so this point is 6.5 +
                    // 0.7071 = 7.2071 and 14 + 0.7071 = 14.7071. The control offsets of 0.3905 are
                    // 0.5523 × 0.7071, for quarter arcs tilted 45 degrees.
                    moveTo(7.2071f, 14.7071f)
                    curveTo(6.8166f, 15.0976f, 6.1834f, 15.0976f, 5.7929f, 14.7071f)
                    curveTo(5.4024f, 14.3166f, 5.4024f, 13.6834f, 5.7929f, 13.2929f)
                    lineTo(11.2929f, 7.7929f)
                    curveTo(11.6834f, 7.4024f, 12.3166f, 7.4024f, 12.7071f, 7.7929f)
                    lineTo(18.2071f, 13.2929f)
                    curveTo(18.5976f, 13.6834f, 18.5976f, 14.3166f, 18.2071f, 14.7071f)
                    curveTo(17.8166f, 15.0976f, 17.1834f, 15.0976f, 16.7929f, 14.7071f)
                    // This is the inner corner: the centre line bends at (12, 8.5), so the inner
                    // edge meets 1 × √2 = 1.4142 lower, at y 9.9142.
                    lineTo(12.0f, 9.9142f)
                    lineTo(7.2071f, 14.7071f)
                    close()
                }.nodes,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f
        )
    }.build().also { icon = it }

private fun Preview() {
}
