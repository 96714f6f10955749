/*
 * Supplies DangerCircle24, a cached 24-unit ImageVector showing a solid disc with a diagonal cross
 * cut through it. The first read builds one black path and stores it in the file-private cache,
 * and every later read returns that object. The disc is approximated by four cubic curves, and the
 * cross is a single closed outline whose four arm ends are rounded and whose winding opposes the
 * disc's.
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
 * Null until the first read; the only assignment is in the getter, so once set it is never
 * cleared.
 */
private var cachedIcon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val ResourceHolderNested.DangerCircle24: ImageVector
    get() =
        cachedIcon ?: ImageVector
            .Builder(
                name = "Solid.DangerCircle24",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Under NonZero the cross stays empty only because it is wound opposite to the
                // disc; reversing either outline would fill it in.
                path(
                    fill = SolidColor(Color(0xff000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Disc of radius 10 centered at (12,12); control points lie 5.5228 from each
                    // endpoint, that is 10 × 0.55228, the usual factor for approximating a quarter
                    // circle with one cubic.
                    moveTo(12f, 2f)
                    curveTo(17.5228f, 2f, 22f, 6.4772f, 22f, 12f)
                    curveTo(22f, 17.5228f, 17.5228f, 22f, 12f, 22f)
                    curveTo(6.4772f, 22f, 2f, 17.5228f, 2f, 12f)
                    curveTo(2f, 6.4772f, 6.4772f, 2f, 12f, 2f)
                    close()
                    // Each arm end is a round cap of radius 1: the cap around (8,8) starts at
                    // (8.7071,7.2929), which lies 0.7071 from that center on both axes.
                    moveTo(8.7071f, 7.2929f)
                    curveTo(8.3166f, 6.9024f, 7.6834f, 6.9024f, 7.2929f, 7.2929f)
                    curveTo(6.9024f, 7.6834f, 6.9024f, 8.3166f, 7.2929f, 8.7071f)
                    lineTo(7.2929f, 8.7071f)
                    // The arms meet at four inner corners 1.415 from the center: (10.585,12), then
                    // (12,13.415), (13.415,12) and (12,10.585).
                    lineTo(10.585f, 12f)
                    lineTo(7.2929f, 15.2929f)
                    curveTo(6.9324f, 15.6534f, 6.9047f, 16.2206f, 7.2097f, 16.6129f)
                    lineTo(7.2929f, 16.7071f)
                    curveTo(7.6834f, 17.0976f, 8.3166f, 17.0976f, 8.7071f, 16.7071f)
                    lineTo(8.7071f, 16.7071f)
                    lineTo(12f, 13.415f)
                    lineTo(15.2929f, 16.7071f)
                    curveTo(15.6534f, 17.0676f, 16.2206f, 17.0953f, 16.6129f, 16.7903f)
                    lineTo(16.7071f, 16.7071f)
                    curveTo(17.0976f, 16.3166f, 17.0976f, 15.6834f, 16.7071f, 15.2929f)
                    lineTo(16.7071f, 15.2929f)
                    lineTo(13.415f, 12f)
                    lineTo(16.7071f, 8.7071f)
                    curveTo(17.0676f, 8.3466f, 17.0953f, 7.7794f, 16.7903f, 7.3871f)
                    lineTo(16.7071f, 7.2929f)
                    curveTo(16.3166f, 6.9024f, 15.6834f, 6.9024f, 15.2929f, 7.2929f)
                    lineTo(15.2929f, 7.2929f)
                    lineTo(12f, 10.585f)
                    close()
                }
            }.build()
            .also { cachedIcon = it }

@Suppress("UnusedReceiverParameter")
fun ResourceHolderNested.dangerCircle24Preview() {
}

private fun preview() {
}
