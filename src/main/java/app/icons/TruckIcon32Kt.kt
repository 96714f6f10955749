/*
 * Creates the 32 by 32 truck image for ResourceHolder.Truck32 on first access and caches it in a
 * file-private variable, which later accesses return directly. The getter builds one ImageVector
 * with a single path of five closed subpaths: the cab interior, the outer body outline with wheel
 * arches, the cargo box interior and two wheel circles. All of them share one opaque black fill.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var icon: ImageVector? = null

public val ResourceHolder.Truck32: ImageVector
    get() {
        // Returning from inside the inline lambda also leaves the getter, so a cached image skips
        // the whole build.
        icon?.also {
            return it
        }
        // One viewport unit equals one dp at the default 32.dp size.
        val property = ImageVector.Builder("Truck32",
                32.dp, 32.dp, 32f, 32f).also { it ->
            it.addPath(pathData = PathBuilder().apply {
                // The cab interior, bounded by x = 19 and x = 28. Its bottom edge arches over the
                // wheel between x = 21.1706 and 26.8294, and both points lie on a circle of radius
                // 3 around (24, 22): (21.1706 − 24)² + (21 − 22)² ≈ 9.
                moveTo(27.5f, 21f)
                curveTo(27.7761f, 21f, 28f, 20.7761f, 28f, 20.5f)
                lineTo(28f, 16.8508f)
                curveTo(28f, 16.7372f, 27.9614f, 16.6271f, 27.8904f, 16.5384f)
                lineTo(24.4098f, 12.1877f)
                curveTo(24.3149f, 12.069f, 24.1713f, 12f, 24.0194f, 12f)
                lineTo(19f, 12f)
                lineTo(19f, 21f)
                lineTo(21.1706f, 21f)
                curveTo(21.5861f, 19.8218f, 22.7083f, 19f, 24f, 19f)
                curveTo(25.2917f, 19f, 26.4139f, 19.8218f, 26.8294f, 21f)
                lineTo(27.5f, 21f)
                close()
                // The outer body outline. The half circles around both wheels use the
                // quarter-circle factor: radius 3 times 0.5523 gives the 1.6571 offset, so (27,
                // 22) curves through the control point (27, 23.6571) to (24, 25).
                moveTo(27f, 22f)
                curveTo(27f, 23.6571f, 25.6571f, 25f, 24f, 25f)
                curveTo(22.3429f, 25f, 21f, 23.6571f, 21f, 22f)
                lineTo(14f, 22f)
                curveTo(14f, 23.6571f, 12.6571f, 25f, 11f, 25f)
                curveTo(9.3429f, 25f, 8f, 23.6571f, 8f, 22f)
                lineTo(5.5f, 22f)
                curveTo(4.6716f, 22f, 4f, 21.3284f, 4f, 20.5f)
                lineTo(4f, 9.5f)
                curveTo(4f, 8.6716f, 4.6716f, 8f, 5.5f, 8f)
                lineTo(17.5f, 8f)
                curveTo(18.3284f, 8f, 19f, 8.6716f, 19f, 9.5f)
                lineTo(19f, 11f)
                lineTo(24.0194f, 11f)
                curveTo(24.475f, 11f, 24.906f, 11.2071f, 25.1907f, 11.563f)
                lineTo(28.6713f, 15.9137f)
                curveTo(28.8841f, 16.1797f, 29f, 16.5102f, 29f, 16.8508f)
                lineTo(29f, 20.5f)
                curveTo(29f, 21.3284f, 28.3284f, 22f, 27.5f, 22f)
                lineTo(27f, 22f)
                close()
                // The cargo box interior, from x = 5 to 18, with rounded corners. Its bottom edge
                // arches between x = 8.1706 and 13.8294, again on the radius 3 circle, this time
                // around (11, 22).
                moveTo(13.8294f, 21f)
                lineTo(18f, 21f)
                lineTo(18f, 9.5f)
                curveTo(18f, 9.2239f, 17.7761f, 9f, 17.5f, 9f)
                lineTo(5.5f, 9f)
                curveTo(5.2239f, 9f, 5f, 9.2239f, 5f, 9.5f)
                lineTo(5f, 20.5f)
                curveTo(5f, 20.7761f, 5.2239f, 21f, 5.5f, 21f)
                lineTo(8.1706f, 21f)
                curveTo(8.5824f, 19.8347f, 9.6935f, 19f, 11f, 19f)
                curveTo(12.3065f, 19f, 13.4176f, 19.8347f, 13.8294f, 21f)
                lineTo(13.8294f, 21f)
                close()
                // Wheel circles of radius 2 centred at (11, 22) and (24, 22), each inside its
                // radius 3 arch; the 1.1049 offsets are about 2 times 0.5523.
                moveTo(13f, 22f)
                curveTo(13f, 20.8951f, 12.1049f, 20f, 11f, 20f)
                curveTo(9.8951f, 20f, 9f, 20.8951f, 9f, 22f)
                curveTo(9f, 23.1049f, 9.8951f, 24f, 11f, 24f)
                curveTo(12.1049f, 24f, 13f, 23.1049f, 13f, 22f)
                close()
                moveTo(26f, 22f)
                curveTo(26f, 20.8951f, 25.1049f, 20f, 24f, 20f)
                curveTo(22.8951f, 20f, 22f, 20.8951f, 22f, 22f)
                curveTo(22f, 23.1049f, 22.8951f, 24f, 24f, 24f)
                curveTo(25.1049f, 24f, 26f, 23.1049f, 26f, 22f)
                close()
            }.nodes, fill = SolidColor(Color(0xFF000000)))
        }.build()
        // Stored so later reads reuse this instance.
        icon = property
        return property
    }

public fun ResourceHolder.truck32Stub() {

}

private fun Truck32Preview() {
}
