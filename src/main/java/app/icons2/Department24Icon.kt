/*
 * Provides Department24 as a lazily built, cached 24-unit ImageVector. One black path draws a slab
 * with rounded top corners and then carves four openings into it: three blocks along the bottom
 * and a slot near the top. The carving relies on the EvenOdd fill rule rather than on the
 * direction of each outline. Thin solid strips remain between the openings and along the slab's
 * lower edge.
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
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

/**
 * Shared by every read of Department24 and filled on the first one.
 */
private var cachedIcon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val ResourceHolderNested.Department24: ImageVector
    get() =
        cachedIcon ?: ImageVector
            .Builder(
                name = "Solid.Department24",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // With EvenOdd, each inner outline lies inside the slab and touches no other, so a
                // point within it crosses two edges and stays unfilled whatever the drawing
                // direction.
                path(
                    fill = SolidColor(Color(0xff000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Slab spans x 1 to 23 and y 4 to 21; the top corners have radius 3, since the
                    // curve runs from (1,7) to (4,4).
                    moveTo(1f, 7f)
                    curveTo(1f, 5.343f, 2.343f, 4f, 4f, 4f)
                    horizontalLineTo(20f)
                    curveTo(21.657f, 4f, 23f, 5.343f, 23f, 7f)
                    verticalLineTo(21f)
                    horizontalLineTo(1f)
                    verticalLineTo(7f)
                    close()
                    // The three lower openings share y 11 to 20 and span x 5–7, 8.017–16 and
                    // 17–19, leaving solid posts from x 7 to 8.017 and 16 to 17 and a floor from y
                    // 20 to 21.
                    moveTo(5f, 12f)
                    curveTo(5f, 11.448f, 5.448f, 11f, 6f, 11f)
                    horizontalLineTo(7f)
                    verticalLineTo(20f)
                    horizontalLineTo(5f)
                    verticalLineTo(12f)
                    close()
                    moveTo(8.017f, 20f)
                    verticalLineTo(11f)
                    horizontalLineTo(16f)
                    verticalLineTo(20f)
                    horizontalLineTo(8.017f)
                    close()
                    moveTo(17f, 20f)
                    verticalLineTo(11f)
                    horizontalLineTo(18f)
                    curveTo(18.552f, 11f, 19f, 11.448f, 19f, 12f)
                    verticalLineTo(20f)
                    horizontalLineTo(17f)
                    close()
                    // Slot from x 5.5 to 18.5 between y 7 and 8, with half-unit rounded ends.
                    moveTo(18f, 7f)
                    curveTo(18.276f, 7f, 18.5f, 7.224f, 18.5f, 7.5f)
                    curveTo(18.5f, 7.776f, 18.276f, 8f, 18f, 8f)
                    lineTo(6f, 8f)
                    curveTo(5.724f, 8f, 5.5f, 7.776f, 5.5f, 7.5f)
                    curveTo(5.5f, 7.224f, 5.724f, 7f, 6f, 7f)
                    horizontalLineTo(18f)
                    close()
                }
            }.build()
            .also { cachedIcon = it }

@Suppress("UnusedReceiverParameter")
fun ResourceHolderNested.department24Preview() {
}

private fun preview() {
}
