/*
 * Defines OpenNewTab20 on ResourceHolder. It is built once on the first read and then reused: a 20
 * by 20 dp vector of three 1-unit-wide bands in one black path. They are an L-shaped bracket at
 * the lower left, a square frame open at its top right, and an arrow pointing at the top-right
 * corner.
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

private var icon: ImageVector? = null

val ResourceHolder.OpenNewTab20: ImageVector
    get() {
        // Once cached, the vector is returned without rebuilding.
        icon?.let { return it }

        val iconSize = 20f
        val imageVector = ImageVector.Builder(
            name = "OpenNewTab20",
            defaultWidth = iconSize.dp,
            defaultHeight = iconSize.dp,
            viewportWidth = iconSize,
            viewportHeight = iconSize
        ).apply {
            // All arguments equal the library defaults. With no stroke, each band's width comes
            // from the distance between its two traced edges.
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
                // The bracket follows the left and bottom sides of the square x 1 to 14, y 6 to
                // 19, with outer corners of radius about 0.83. It ends in round caps at x about
                // 3.06 along the top and y about 16.94 along the right.
                moveTo(2.5625f, 6f)
                curveTo(2.8387f, 6f, 3.0625f, 6.2239f, 3.0625f, 6.5f)
                curveTo(3.0625f, 6.7455f, 2.8856f, 6.9496f, 2.6524f, 6.9919f)
                lineTo(2.5625f, 7f)
                lineTo(2f, 7f)
                lineTo(2f, 18f)
                lineTo(13f, 18f)
                lineTo(13f, 17.4375f)
                curveTo(13f, 17.192f, 13.1769f, 16.9879f, 13.4101f, 16.9455f)
                lineTo(13.5f, 16.9375f)
                curveTo(13.7455f, 16.9375f, 13.9496f, 17.1144f, 13.9919f, 17.3476f)
                lineTo(14f, 17.4375f)
                lineTo(14f, 18.1667f)
                curveTo(14f, 18.5915f, 13.6821f, 18.9421f, 13.2712f, 18.9935f)
                lineTo(13.1667f, 19f)
                lineTo(1.8333f, 19f)
                curveTo(1.4085f, 19f, 1.0579f, 18.6821f, 1.0065f, 18.2712f)
                lineTo(1f, 18.1667f)
                lineTo(1f, 6.8333f)
                curveTo(1f, 6.4085f, 1.3179f, 6.0579f, 1.7288f, 6.0065f)
                lineTo(1.8333f, 6f)
                lineTo(2.5625f, 6f)
                close()
                // The frame covers x 4 to 17, y 3 to 16. Its top edge stops at x about 10.29 and
                // its right edge starts at y 9.75, leaving the top-right corner open where the
                // arrow sits.
                moveTo(9.7921f, 3f)
                curveTo(10.0682f, 3f, 10.2921f, 3.2239f, 10.2921f, 3.5f)
                curveTo(10.2921f, 3.7455f, 10.1152f, 3.9496f, 9.8819f, 3.9919f)
                lineTo(9.7921f, 4f)
                lineTo(5f, 4f)
                lineTo(5f, 15f)
                lineTo(16f, 15f)
                lineTo(16f, 10.25f)
                curveTo(16f, 10.0045f, 16.1769f, 9.8004f, 16.4101f, 9.7581f)
                lineTo(16.5f, 9.75f)
                curveTo(16.7455f, 9.75f, 16.9496f, 9.9269f, 16.9919f, 10.1601f)
                lineTo(17f, 10.25f)
                lineTo(17f, 15.1639f)
                curveTo(17f, 15.5901f, 16.681f, 15.9419f, 16.2687f, 15.9935f)
                lineTo(16.1639f, 16f)
                lineTo(4.8361f, 16f)
                curveTo(4.4099f, 16f, 4.0581f, 15.681f, 4.0065f, 15.2687f)
                lineTo(4f, 15.1639f)
                lineTo(4f, 3.8361f)
                curveTo(4f, 3.4099f, 4.319f, 3.0581f, 4.7313f, 3.0065f)
                lineTo(4.8361f, 3f)
                lineTo(9.7921f, 3f)
                close()
                // The arrow's arms run along y 1 to 2 from x 11 and along x 18 to 19 down to y 9.
                // They meet in a corner of radius 0.5 at 19, 1, and their free ends have round
                // caps.
                moveTo(18.5f, 1f)
                curveTo(18.7761f, 1f, 19f, 1.2239f, 19f, 1.5f)
                lineTo(19f, 1.5f)
                lineTo(19f, 8.5f)
                curveTo(19f, 8.7761f, 18.7761f, 9f, 18.5f, 9f)
                curveTo(18.2239f, 9f, 18f, 8.7761f, 18f, 8.5f)
                lineTo(18f, 8.5f)
                // The diagonal leaves from 18, 2.706 and from 17.292, 2, each about 0.707 (one
                // over root two) from the inner corner 18, 2. That offset makes the 45-degree band
                // exactly 1 unit thick measured across it, like the other bands.
                lineTo(18f, 2.706f)
                lineTo(10.8536f, 9.8536f)
                curveTo(10.68f, 10.0271f, 10.4106f, 10.0464f, 10.2157f, 9.9114f)
                lineTo(10.1464f, 9.8536f)
                curveTo(9.9512f, 9.6583f, 9.9512f, 9.3417f, 10.1464f, 9.1464f)
                lineTo(10.1464f, 9.1464f)
                lineTo(17.292f, 2f)
                lineTo(11.5f, 2f)
                curveTo(11.2545f, 2f, 11.0504f, 1.8231f, 11.0081f, 1.5899f)
                lineTo(11f, 1.5f)
                curveTo(11f, 1.2239f, 11.2239f, 1f, 11.5f, 1f)
                lineTo(11.5f, 1f)
                close()
            }
        }.build()
        // Stored for reuse by later reads.
        icon = imageVector
        return imageVector
    }

private fun preview() {
}
