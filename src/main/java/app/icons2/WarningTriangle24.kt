/*
 * Builds a 24×24 dp warning-triangle ImageVector on the first read of WarningTriangle24, caches it
 * in the file-private icon and returns that instance on later reads. One path, filled opaque black
 * under the nonzero rule, holds a rounded triangle and two rectangles inside it. The rectangles
 * run opposite to the triangle, so they appear as cut-outs forming a bar and a dot.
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

val ResourceHolder.ResourceHolderNested.WarningTriangle24: ImageVector
    get() = icon ?: ImageVector.Builder(
            name = "Solid.WarningTriangle24",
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
                    // The triangle outline runs clockwise on screen: from the rounded apex near
                    // (12, 2) to the rounded right corner, along the flat bottom at y 21.0103 and
                    // up the left side. It counts +1 everywhere inside.
                    moveTo(12.5452f, 2.0965f)
                    curveTo(12.6859f, 2.1809f, 12.8037f, 2.2987f, 12.8882f, 2.4395f)
                    lineTo(23.122f, 19.4958f)
                    curveTo(23.4061f, 19.9694f, 23.2526f, 20.5836f, 22.779f, 20.8678f)
                    curveTo(22.6236f, 20.961f, 22.4457f, 21.0103f, 22.2645f, 21.0103f)
                    lineTo(1.7969f, 21.0103f)
                    curveTo(1.2446f, 21.0103f, 0.7969f, 20.5626f, 0.7969f, 20.0103f)
                    curveTo(0.7969f, 19.8291f, 0.8461f, 19.6512f, 0.9394f, 19.4958f)
                    lineTo(11.1732f, 2.4395f)
                    curveTo(11.4573f, 1.9659f, 12.0716f, 1.8123f, 12.5452f, 2.0965f)
                    close()
                    // The dot (11..13 by 16..18) and the bar that follows (11..13 by 7..14) both
                    // run counterclockwise (−1), so their insides sum to 1 − 1 = 0. A 2-unit gap
                    // at y 14..16 separates them.
                    moveTo(13f, 16f)
                    lineTo(11f, 16f)
                    lineTo(11f, 18f)
                    lineTo(13f, 18f)
                    lineTo(13f, 16f)
                    close()
                    moveTo(13f, 7f)
                    lineTo(11f, 7f)
                    lineTo(11f, 14f)
                    lineTo(13f, 14f)
                    lineTo(13f, 7f)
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
