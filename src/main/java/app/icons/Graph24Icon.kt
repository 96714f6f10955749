/*
 * Builds the 24×24 chart ImageVector on first read, caches it in the file-private icon field and
 * returns that instance afterwards. One NonZero path holds two closed contours that do not
 * overlap: L-shaped axes, and a rising zigzag that ends in an arrowhead. Each contour is a 1-unit
 * stroke traced along both of its edges.
 */
@file:JvmName("Graph24Icon")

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

/**
 * Icon: Graph (24x24)
 */
val ResourceHolder.Graph24: ImageVector
    get() {
        // The !! is needed because a mutable top-level property cannot be smart-cast after the
        // null check.
        if (icon != null) return icon!!

        icon = ImageVector.Builder(
            name = "Graph24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The vertical axis spans x 3 to 4 from y 3 to 21, and the horizontal axis spans y
                // 20 to 21 out to x 21. The free ends are rounded, at (3.5,3) and (20.5,20.5).
                moveTo(3.5f, 3f)
                curveTo(3.7761f, 3f, 4f, 3.2239f, 4f, 3.5f)
                lineTo(4f, 20f)
                lineTo(20.5f, 20f)
                curveTo(20.7761f, 20f, 21f, 20.2239f, 21f, 20.5f)
                curveTo(21f, 20.7761f, 20.7761f, 21f, 20.5f, 21f)
                lineTo(3.5f, 21f)
                curveTo(3.2239f, 21f, 3f, 20.7761f, 3f, 20.5f)
                lineTo(3f, 3.5f)
                curveTo(3f, 3.2239f, 3.2239f, 3f, 3.5f, 3f)
                close()
                // The zigzag and arrowhead are traced from the tip. The contour goes down the
                // vertical barb, then along the lower edges of the three segments to the round
                // start near (6.5,14). It comes back along the upper edges through (9.8,10.6) and
                // (13.4123,13.3092), then passes the other barb and returns to the tip.
                moveTo(18.6421f, 8.2612f)
                lineTo(18.5055f, 10.7575f)
                curveTo(18.4905f, 11.0332f, 18.2547f, 11.2445f, 17.979f, 11.2295f)
                curveTo(17.7033f, 11.2144f, 17.492f, 10.9786f, 17.507f, 10.7029f)
                lineTo(17.56f, 9.724f)
                lineTo(13.8904f, 14.3123f)
                curveTo(13.7405f, 14.4998f, 13.4823f, 14.5513f, 13.275f, 14.4466f)
                lineTo(13.2f, 14.4f)
                lineTo(9.5469f, 11.6602f)
                lineTo(6.8536f, 14.3536f)
                curveTo(6.6583f, 14.5488f, 6.3417f, 14.5488f, 6.1464f, 14.3536f)
                curveTo(5.9729f, 14.18f, 5.9536f, 13.9106f, 6.0886f, 13.7157f)
                lineTo(6.1464f, 13.6464f)
                lineTo(9.1464f, 10.6464f)
                curveTo(9.3004f, 10.4925f, 9.5329f, 10.4581f, 9.722f, 10.5519f)
                lineTo(9.8f, 10.6f)
                lineTo(13.4123f, 13.3092f)
                lineTo(16.813f, 9.057f)
                lineTo(15.8217f, 9.2888f)
                curveTo(15.5528f, 9.3515f, 15.284f, 9.1843f, 15.2212f, 8.9154f)
                curveTo(15.1585f, 8.6465f, 15.3257f, 8.3776f, 15.5946f, 8.3149f)
                lineTo(18.0292f, 7.747f)
                curveTo(18.3538f, 7.6713f, 18.6603f, 7.9284f, 18.6421f, 8.2612f)
                close()
            }
        }.build()

        return icon!!
    }

/**
 * This field is file-private, so it does not clash with the same-named cache in the other icon
 * files.
 */
private var icon: ImageVector? = null

fun ResourceHolder.previewGraph24() {
}

private fun reset() {
}
