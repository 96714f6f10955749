/*
 * Returns Loupe24, a 24-unit ImageVector built on first access and reused from the file-private
 * cache afterward. Its single black path is a ring with a handle running toward the lower right,
 * followed by an inner circle that turns the ring's middle into a hole. The hole depends on the
 * NonZero rule and on the two outlines winding in opposite directions.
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
 * Stays null until Loupe24 is first read.
 */
private var cachedIcon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val ResourceHolderNested.Loupe24: ImageVector
    get() =
        cachedIcon ?: ImageVector
            .Builder(
                name = "Solid.Loupe24",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                path(
                    fill = SolidColor(Color(0xff000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Outer edge is a circle of radius 7.5 about (10.5,10.5), broken near
                    // (16.464,15.0483) and (15.0483,16.464) where the handle's straight sides
                    // leave for a round cap of radius 1 centered at (19.8346,19.8346).
                    moveTo(10.5f, 3f)
                    curveTo(14.6421f, 3f, 18f, 6.3579f, 18f, 10.5f)
                    curveTo(18f, 12.2101f, 17.4276f, 13.7866f, 16.464f, 15.0483f)
                    lineTo(20.5417f, 19.1275f)
                    curveTo(20.9322f, 19.518f, 20.9322f, 20.1512f, 20.5417f, 20.5417f)
                    curveTo(20.1512f, 20.9322f, 19.518f, 20.9322f, 19.1275f, 20.5417f)
                    lineTo(15.0483f, 16.464f)
                    curveTo(13.7866f, 17.4276f, 12.2101f, 18f, 10.5f, 18f)
                    curveTo(6.3579f, 18f, 3f, 14.6421f, 3f, 10.5f)
                    curveTo(3f, 6.3579f, 6.3579f, 3f, 10.5f, 3f)
                    close()
                    // Inner circle of radius 5.5 about the same center, drawn counterclockwise on
                    // screen while the outer edge runs clockwise, so the windings cancel and the
                    // inside stays empty; control offset 3.0376 = 5.5 × 0.5523.
                    moveTo(10.5f, 5f)
                    curveTo(7.4624f, 5f, 5f, 7.4624f, 5f, 10.5f)
                    curveTo(5f, 13.5376f, 7.4624f, 16f, 10.5f, 16f)
                    curveTo(13.5376f, 16f, 16f, 13.5376f, 16f, 10.5f)
                    curveTo(16f, 7.4624f, 13.5376f, 5f, 10.5f, 5f)
                    close()
                }
            }.build()
            .also { cachedIcon = it }

@Suppress("UnusedReceiverParameter")
fun ResourceHolderNested.loupe24Preview() {
}

private fun preview() {
}
