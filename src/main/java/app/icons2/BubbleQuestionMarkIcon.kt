/*
 * Builds a 24 by 24 filled vector icon once and hands the same ImageVector back on every later
 * read of the BubbleQuestionMark24 extension property. The getter checks the file-private cache,
 * and only while it is empty runs the builder, adds one black path and stores the result. The path
 * draws a speech bubble with a tail below its lower right corner and cuts a five-pointed star out
 * of its body.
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
 * Visible only in this file, so each icon file keeps its own cache; null until the first read of
 * the property below.
 */
private var cachedIcon: ImageVector? = null

/**
 * The receiver is never read, hence the suppression; any ResourceHolderNested value returns the
 * same icon.
 */
@Suppress("UnusedReceiverParameter")
val ResourceHolderNested.BubbleQuestionMark24: ImageVector
    get() =
        cachedIcon ?: ImageVector
            .Builder(
                name = "Solid.BubbleQuestionMark24",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // NonZero filling turns the star into a hole: the body outline runs clockwise on
                // screen and the star runs the other way, so their windings cancel inside the
                // star.
                path(
                    fill = SolidColor(Color(0xff000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Body spans x 3 to 21 and y 3 to 19; each top corner curve covers 2.6471
                    // across and 2.7778 down, for example from (18.3529,3) to (21,5.7778).
                    moveTo(18.3529f, 3f)
                    curveTo(19.8149f, 3f, 21f, 4.2437f, 21f, 5.7778f)
                    lineTo(21f, 16.5f)
                    // From the body's lower right, the outline drops to y 23 at the tail tip, then
                    // returns to y 19 at x 13.1765.
                    curveTo(21f, 17.8439f, 20.2082f, 18.7426f, 19f, 19f)
                    lineTo(19f, 21.5f)
                    curveTo(19f, 22.4205f, 18.1713f, 23f, 17.2941f, 23f)
                    curveTo(16.7942f, 23f, 16.3235f, 22.753f, 16.0235f, 22.3333f)
                    lineTo(13.1765f, 19f)
                    lineTo(5.5f, 19f)
                    curveTo(4.0381f, 19f, 3f, 18.0341f, 3f, 16.5f)
                    lineTo(3f, 5.7778f)
                    curveTo(3f, 4.2437f, 4.1851f, 3f, 5.6471f, 3f)
                    lineTo(18.3529f, 3f)
                    close()
                    // Ten points alternate between tips and inner corners; the tips sit at (12,6),
                    // (7,9.4377), (8.9098,15), (15.0902,15) and (17,9.4377).
                    moveTo(12f, 6f)
                    lineTo(10.7639f, 9.3651f)
                    lineTo(7f, 9.4377f)
                    lineTo(10f, 11.59f)
                    lineTo(8.9098f, 15f)
                    lineTo(12f, 12.9651f)
                    lineTo(15.0902f, 15f)
                    lineTo(14f, 11.59f)
                    lineTo(17f, 9.4377f)
                    lineTo(13.2361f, 9.3651f)
                    lineTo(12f, 6f)
                    close()
                }
            }.build()
            .also { cachedIcon = it }

@Suppress("UnusedReceiverParameter")
fun ResourceHolderNested.bubbleQuestionMark24Preview() {
}

private fun preview() {
}
