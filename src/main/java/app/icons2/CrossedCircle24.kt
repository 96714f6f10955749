/*
 * Builds a 24×24 dp ImageVector of a ring crossed by a diagonal bar on the first read of
 * CrossedCircle24, caches it in the file-private icon and returns that instance afterwards. Its
 * one path has three closed subpaths: a disk of radius 10 about (12, 12), then two pieces of a
 * radius-8 disk, each cut off by a chord.
 */
package app.icons2

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

private var icon: ImageVector? = null

val ResourceHolder.ResourceHolderNested.CrossedCircle24: ImageVector
    get() = icon ?: ImageVector.Builder(
            name = "Solid.CrossedCircle24",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
    ).apply {
        addPath(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = PathFillType.EvenOdd,
                name = "",
                pathData = PathBuilder().apply {
                    moveTo(2f, 12f)
                    // The control offset 5.523 is 10 × 0.5523, the cubic quarter-circle factor.
                    // The top-right quarter is split at its 45-degree point, 12 + 10 × 0.7071 =
                    // 19.071.
                    curveTo(2f, 6.477f, 6.477f, 2f, 12f, 2f)
                    curveTo(14.761f, 2f, 17.263f, 3.12f, 19.071f, 4.929f)
                    curveTo(20.88f, 6.737f, 22f, 9.239f, 22f, 12f)
                    curveTo(22f, 17.523f, 17.523f, 22f, 12f, 22f)
                    curveTo(9.239f, 22f, 6.737f, 20.88f, 4.929f, 19.071f)
                    curveTo(3.12f, 17.263f, 2f, 14.761f, 2f, 12f)
                    close()
                    moveTo(12f, 4f)
                    curveTo(7.582f, 4f, 4f, 7.582f, 4f, 12f)
                    curveTo(4f, 13.849f, 4.626f, 15.551f, 5.68f, 16.906f)
                    // This chord lies on x + y = 22.586 and the next subpath's chord lies on x + y
                    // = 25.414, so the bar between them is 2.828 / √2 = 2 units wide, the same as
                    // the ring's 10 − 8.
                    lineTo(16.906f, 5.68f)
                    curveTo(15.551f, 4.626f, 13.849f, 4f, 12f, 4f)
                    close()
                    moveTo(18.32f, 7.094f)
                    lineTo(7.094f, 18.32f)
                    curveTo(8.449f, 19.374f, 10.151f, 20f, 12f, 20f)
                    curveTo(16.418f, 20f, 20f, 16.418f, 20f, 12f)
                    curveTo(20f, 10.151f, 19.374f, 8.449f, 18.32f, 7.094f)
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
