/*
 * Builds a 20 by 20 black ImageVector once and caches it: a circular arrow drawn around the digits
 * 2 and 4. Three paths are drawn in order: the ring with its arrowhead, then the 2, then the 4.
 * Only the 4 sets an even-odd fill, so its inner triangle becomes a hole.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var cachedIcon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val ResourceHolder.Icon24h20: ImageVector get() {
    cachedIcon?.let { return it }

    val builder = ImageVector.Builder(
        name = "24h20",
        defaultWidth = 20.dp,
        defaultHeight = 20.dp,
        viewportWidth = 20f,
        viewportHeight = 20f,
    )

    return builder.apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            // Ring band between radius 7.5 and 8.5 around (10.5, 10.5): the start (4.499, 6) lies
            // on the inner circle, since 6.001² + 4.5² ≈ 56.25. The path sweeps clockwise to (3,
            // 10.5), caps to (2, 10.5), then returns along the outer circle to (4, 5.023).
            moveTo(4.499f, 6f)
            curveTo(5.868f, 4.178f, 8.047f, 3f, 10.5f, 3f)
            curveTo(14.642f, 3f, 18f, 6.358f, 18f, 10.5f)
            curveTo(18f, 14.642f, 14.642f, 18f, 10.5f, 18f)
            curveTo(6.358f, 18f, 3f, 14.642f, 3f, 10.5f)
            curveTo(3f, 10.224f, 2.776f, 10f, 2.5f, 10f)
            curveTo(2.224f, 10f, 2f, 10.224f, 2f, 10.5f)
            curveTo(2f, 15.194f, 5.806f, 19f, 10.5f, 19f)
            curveTo(15.194f, 19f, 19f, 15.194f, 19f, 10.5f)
            curveTo(19f, 5.806f, 15.194f, 2f, 10.5f, 2f)
            curveTo(7.892f, 2f, 5.559f, 3.175f, 4f, 5.023f)
            // From the ring's end the outline turns into an L-shaped arrowhead: a 1-unit vertical
            // bar at x 3 to 4 down to y 7, and a horizontal bar at y 6 to 7 out to x 7, with round
            // caps on the free ends.
            verticalLineTo(3.5f)
            curveTo(4f, 3.224f, 3.776f, 3f, 3.5f, 3f)
            curveTo(3.224f, 3f, 3f, 3.224f, 3f, 3.5f)
            verticalLineTo(6.5f)
            curveTo(3f, 6.776f, 3.224f, 7f, 3.5f, 7f)
            horizontalLineTo(6.5f)
            curveTo(6.776f, 7f, 7f, 6.776f, 7f, 6.5f)
            curveTo(7f, 6.224f, 6.776f, 6f, 6.5f, 6f)
            horizontalLineTo(4.499f)
            close()
        }

        path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            // Outline of the digit 2 starts at the bottom-left of its base at (6.452, 13). It
            // climbs the diagonal, goes round the bowl and returns along the 0.771-unit-thick base
            // (y 12.229 to 13).
            moveTo(6.452f, 13f)
            verticalLineTo(12.334f)
            lineTo(8.22f, 10.601f)
            curveTo(8.389f, 10.431f, 8.53f, 10.279f, 8.642f, 10.146f)
            curveTo(8.755f, 10.014f, 8.84f, 9.885f, 8.896f, 9.761f)
            curveTo(8.952f, 9.637f, 8.98f, 9.504f, 8.98f, 9.363f)
            curveTo(8.98f, 9.203f, 8.944f, 9.065f, 8.871f, 8.951f)
            curveTo(8.798f, 8.835f, 8.698f, 8.745f, 8.57f, 8.682f)
            curveTo(8.443f, 8.619f, 8.298f, 8.588f, 8.135f, 8.588f)
            curveTo(7.968f, 8.588f, 7.821f, 8.623f, 7.695f, 8.692f)
            curveTo(7.569f, 8.76f, 7.472f, 8.857f, 7.402f, 8.983f)
            curveTo(7.334f, 9.109f, 7.3f, 9.259f, 7.3f, 9.433f)
            horizontalLineTo(6.423f)
            curveTo(6.423f, 9.11f, 6.496f, 8.829f, 6.644f, 8.59f)
            curveTo(6.791f, 8.352f, 6.994f, 8.167f, 7.253f, 8.036f)
            curveTo(7.513f, 7.905f, 7.811f, 7.839f, 8.148f, 7.839f)
            curveTo(8.489f, 7.839f, 8.789f, 7.903f, 9.048f, 8.031f)
            curveTo(9.306f, 8.158f, 9.507f, 8.333f, 9.649f, 8.555f)
            curveTo(9.793f, 8.777f, 9.865f, 9.031f, 9.865f, 9.316f)
            curveTo(9.865f, 9.507f, 9.829f, 9.694f, 9.756f, 9.878f)
            curveTo(9.683f, 10.062f, 9.555f, 10.266f, 9.371f, 10.489f)
            curveTo(9.188f, 10.713f, 8.932f, 10.984f, 8.603f, 11.302f)
            lineTo(7.725f, 12.195f)
            verticalLineTo(12.229f)
            horizontalLineTo(9.942f)
            verticalLineTo(13f)
            horizontalLineTo(6.452f)
            close()
        }

        // EvenOdd makes the glyph's inner triangle a hole whichever way it winds; the second
        // subpath below is that triangle.
        path(
            fill = SolidColor(Color(0xFF000000)),
            pathFillType = PathFillType.EvenOdd,
        ) {
            // Outer outline of the 4: the stem spans x 13.027 to 13.907 from y 7.909 down to 13,
            // and the crossbar runs from x 10.599 to 14.559 at y 11.297 to 12.055.
            moveTo(10.599f, 12.055f)
            verticalLineTo(11.322f)
            lineTo(12.759f, 7.909f)
            horizontalLineTo(13.907f)
            verticalLineTo(11.297f)
            horizontalLineTo(14.559f)
            verticalLineTo(12.055f)
            horizontalLineTo(13.907f)
            verticalLineTo(13f)
            horizontalLineTo(13.027f)
            verticalLineTo(12.055f)
            horizontalLineTo(10.599f)
            close()

            moveTo(12.998f, 8.953f)
            horizontalLineTo(13.037f)
            verticalLineTo(11.297f)
            horizontalLineTo(11.543f)
            verticalLineTo(11.257f)
            lineTo(12.998f, 8.953f)
            close()
        }
    }.build().also { cachedIcon = it }
}

@Suppress("UNUSED_PARAMETER")
fun icon24h20Preview(resHolder: ResourceHolder) {}

private fun preview() {}
