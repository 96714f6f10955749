/*
 * Builds a 24 by 24 filled vector image on the first read of the Case24 extension property and
 * keeps it in a file-private variable, so every later read returns that same ImageVector. The
 * getter never uses its receiver, so the unused-receiver warning is suppressed. The image is one
 * black path of several closed subpaths filled with the NonZero rule. A subpath wound opposite to
 * the outline around it becomes a hole, so the direction of each subpath is what keeps the
 * cut-outs empty.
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

/**
 * Null until the first successful read of Case24. Being private, it is separate from the
 * same-named caches in the other icon files of this package.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.Case24: ImageVector
    @Suppress("UnusedReceiverParameter")
    get() {
        cachedIcon?.let { return it }

        // Default size equals the viewport, so one path unit maps to one dp at 24.dp; drawn at
        // 48.dp, each unit becomes 2 dp.
        return ImageVector.Builder(
            name = "Case24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With stroke null and width 0, the cap, join and miter settings have no visible
            // effect; only the opaque black fill paints.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Bottom band with its outer edge at x 2, x 22 and y 22 and its inner edge at x 3,
                // x 21 and y 21, so the wall is one unit wide, with half-unit rounded tops at y
                // 15.5.
                moveTo(21.5f, 15.5f)
                curveTo(21.7455f, 15.5f, 21.9496f, 15.6769f, 21.9919f, 15.9101f)
                lineTo(22.0f, 16.0f)
                lineTo(22.0f, 20.2778f)
                curveTo(22.0f, 21.1575f, 21.4229f, 21.9117f, 20.6402f, 21.9928f)
                lineTo(20.5f, 22.0f)
                lineTo(3.5f, 22.0f)
                curveTo(2.6943f, 22.0f, 2.0725f, 21.2947f, 2.0059f, 20.4316f)
                lineTo(2.0f, 20.2778f)
                lineTo(2.0f, 16.0f)
                curveTo(2.0f, 15.7239f, 2.2239f, 15.5f, 2.5f, 15.5f)
                curveTo(2.7455f, 15.5f, 2.9496f, 15.6769f, 2.9919f, 15.9101f)
                lineTo(3.0f, 16.0f)
                lineTo(3.0f, 20.2778f)
                curveTo(3.0f, 20.6583f, 3.2054f, 20.9438f, 3.4317f, 20.9926f)
                lineTo(3.5f, 21.0f)
                lineTo(20.5f, 21.0f)
                curveTo(20.7287f, 21.0f, 20.9548f, 20.749f, 20.994f, 20.3889f)
                lineTo(21.0f, 20.2778f)
                lineTo(21.0f, 16.0f)
                curveTo(21.0f, 15.7239f, 21.2239f, 15.5f, 21.5f, 15.5f)
                close()
                // Pill from x 11 to 13 and y 14 to 15. It lies inside the square hole traced
                // below, where the outline and the hole cancel to zero, so its own winding fills
                // it again.
                moveTo(12.5f, 14.0f)
                curveTo(12.7761f, 14.0f, 13.0f, 14.2239f, 13.0f, 14.5f)
                curveTo(13.0f, 14.7761f, 12.7761f, 15.0f, 12.5f, 15.0f)
                lineTo(11.5f, 15.0f)
                curveTo(11.2239f, 15.0f, 11.0f, 14.7761f, 11.0f, 14.5f)
                curveTo(11.0f, 14.2239f, 11.2239f, 14.0f, 11.5f, 14.0f)
                lineTo(12.5f, 14.0f)
                close()
                // Clockwise outer outline: a body from x 1 to 23 and y 5 to 15 with rounded
                // corners, a tab arching up to y 2 between x about 8.1 and 15.9, and a block from
                // x 9 to 15 reaching down to y 17.
                moveTo(12.0f, 2.0f)
                curveTo(13.864f, 2.0f, 15.4302f, 3.2749f, 15.8741f, 5.0003f)
                lineTo(21.5f, 5.0f)
                curveTo(22.2797f, 5.0f, 22.9204f, 5.5949f, 22.9931f, 6.3555f)
                lineTo(23.0f, 6.5f)
                lineTo(23.0f, 13.5f)
                curveTo(23.0f, 14.2797f, 22.4051f, 14.9204f, 21.6445f, 14.9931f)
                lineTo(21.5f, 15.0f)
                lineTo(15.0f, 15.0f)
                lineTo(15.0f, 16.0f)
                curveTo(15.0f, 16.5523f, 14.5523f, 17.0f, 14.0f, 17.0f)
                lineTo(10.0f, 17.0f)
                curveTo(9.4477f, 17.0f, 9.0f, 16.5523f, 9.0f, 16.0f)
                lineTo(9.0f, 15.0f)
                lineTo(2.5f, 15.0f)
                curveTo(1.7203f, 15.0f, 1.0796f, 14.4051f, 1.0069f, 13.6445f)
                lineTo(1.0f, 13.5f)
                lineTo(1.0f, 6.5f)
                curveTo(1.0f, 5.7203f, 1.5949f, 5.0796f, 2.3555f, 5.0069f)
                lineTo(2.5f, 5.0f)
                lineTo(8.126f, 5.0002f)
                curveTo(8.5699f, 3.2749f, 10.1361f, 2.0f, 12.0f, 2.0f)
                close()
                // Square hole from x 10 to 14 and y 13 to 16, traced counter-clockwise so the
                // NonZero count inside drops to zero.
                moveTo(14.0f, 13.0f)
                lineTo(10.0f, 13.0f)
                lineTo(10.0f, 16.0f)
                lineTo(14.0f, 16.0f)
                lineTo(14.0f, 13.0f)
                close()
                // Large counter-clockwise hole from y 6 to 14 that steps up around the block at x
                // 9 to 15, leaving a one-unit frame around both.
                moveTo(21.5f, 6.0f)
                lineTo(2.5f, 6.0f)
                curveTo(2.2545f, 6.0f, 2.0504f, 6.1769f, 2.0081f, 6.4101f)
                lineTo(2.0f, 6.5f)
                lineTo(2.0f, 13.5f)
                curveTo(2.0f, 13.7455f, 2.1769f, 13.9496f, 2.4101f, 13.9919f)
                lineTo(2.5f, 14.0f)
                lineTo(9.0f, 14.0f)
                lineTo(9.0f, 13.0f)
                curveTo(9.0f, 12.4477f, 9.4477f, 12.0f, 10.0f, 12.0f)
                lineTo(14.0f, 12.0f)
                curveTo(14.5523f, 12.0f, 15.0f, 12.4477f, 15.0f, 13.0f)
                lineTo(15.0f, 14.0f)
                lineTo(21.5f, 14.0f)
                curveTo(21.7455f, 14.0f, 21.9496f, 13.8231f, 21.9919f, 13.5899f)
                lineTo(22.0f, 13.5f)
                lineTo(22.0f, 6.5f)
                curveTo(22.0f, 6.2545f, 21.8231f, 6.0504f, 21.5899f, 6.0081f)
                lineTo(21.5f, 6.0f)
                close()
                // Hole under the arch between y 3 and 5, which leaves the tab as a one-unit ring.
                moveTo(12.0f, 3.0f)
                curveTo(10.6937f, 3.0f, 9.5825f, 3.8349f, 9.1707f, 5.0001f)
                lineTo(14.8293f, 5.0001f)
                curveTo(14.4175f, 3.8349f, 13.3063f, 3.0f, 12.0f, 3.0f)
                close()
            }
        }.build().also {
            // Cached only after build() returns, so a throw while building leaves the cache null
            // and the next read tries again.
            cachedIcon = it
        }
    }

fun ResourceHolder.Case24Preview() {
}

private fun noOp() {
}
