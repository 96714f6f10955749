/*
 * Yields SuccessCircle16, an ImageVector with a 16 by 16 viewport at 16 dp. It is built once, kept
 * in the file-private cache and returned unchanged on later reads. One black path draws a full
 * disc and then a check mark whose outline winds against the disc, so NonZero filling leaves the
 * check mark as a hole.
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
 * Null before the first read of SuccessCircle16.
 */
private var cachedIcon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val ResourceHolderNested.SuccessCircle16: ImageVector
    get() =
        cachedIcon ?: ImageVector
            .Builder(
                name = "Solid.SuccessCircle16",
                defaultWidth = 16.dp,
                defaultHeight = 16.dp,
                viewportWidth = 16f,
                viewportHeight = 16f,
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
                    // Disc of radius 8 filling the whole viewport, centered at (8,8); control
                    // offset 4.4183 = 8 × 0.5523, and -0f and 0f both act as zero here.
                    moveTo(8f, 0f)
                    curveTo(12.4183f, -0f, 16f, 3.5817f, 16f, 8f)
                    curveTo(16f, 12.4183f, 12.4183f, 16f, 8f, 16f)
                    curveTo(3.5817f, 16f, 0f, 12.4183f, 0f, 8f)
                    curveTo(-0f, 3.5817f, 3.5817f, 0f, 8f, 0f)
                    close()
                    // Check mark with stroke width 2: the short arm's rounded end is centered at
                    // (5,8.5) and the long arm's at (11,5), each with radius 1, and the inner bend
                    // sits at (7.2898,9.3756).
                    moveTo(5.7071f, 7.7929f)
                    curveTo(5.3166f, 7.4024f, 4.6834f, 7.4024f, 4.2929f, 7.7929f)
                    curveTo(3.9024f, 8.1834f, 3.9024f, 8.8166f, 4.2929f, 9.2071f)
                    lineTo(6.7929f, 11.7071f)
                    curveTo(7.2565f, 12.1707f, 8.0334f, 12.0702f, 8.3638f, 11.5039f)
                    lineTo(11.8638f, 5.5039f)
                    curveTo(12.1421f, 5.0268f, 11.9809f, 4.4145f, 11.5039f, 4.1362f)
                    curveTo(11.0268f, 3.8579f, 10.4145f, 4.0191f, 10.1362f, 4.4961f)
                    lineTo(7.2898f, 9.3756f)
                    lineTo(5.7071f, 7.7929f)
                    close()
                }
            }.build()
            .also { cachedIcon = it }

@Suppress("UnusedReceiverParameter")
fun ResourceHolderNested.successCircle16Preview() {
}

private fun preview() {
}
