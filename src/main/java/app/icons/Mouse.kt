/*
 * Builds a 24 by 24 dp computer mouse with a cord and wheel as a Compose ImageVector on
 * ResourceHolder, built on the first read and cached in the file-private variable. Three subpaths
 * share one black non-zero fill: cord plus outer body, a reverse-wound inner body that hollows it,
 * and a wheel that fills again inside the hollow.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

public val ResourceHolder.Mouse24: ImageVector
    get() {
        val existing = cachedIcon
        if (existing != null) return existing
        return ImageVector.Builder(
                name = "Mouse24",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    // Cord starts at (7.5, 0), bends right to (10.5, 2) and drops to the body top
                    // near (13, 5) before the outer body edge begins.
                    moveTo(7.5f, 0f)
                    curveTo(7.7761f, 0f, 8f, 0.2239f, 8f, 0.5f)
                    curveTo(8f, 1.2797f, 8.5949f, 1.9204f, 9.3555f, 1.9931f)
                    lineTo(9.5f, 2f)
                    lineTo(10.5f, 2f)
                    curveTo(11.8255f, 2f, 12.91f, 3.0315f, 12.9947f, 4.3356f)
                    lineTo(13f, 4.5f)
                    lineTo(13f, 5f)
                    lineTo(12.9986f, 5.0223f)
                    // Outer body is a capsule 11 units wide; its bottom half circle has radius 5.5
                    // around (12.5, 16.5), and 5.5 times about 0.5523 is 3.0376, giving control x
                    // 12.5 + 3.0376 = 15.5376.
                    curveTo(15.8025f, 5.2743f, 18f, 7.6305f, 18f, 10.5f)
                    lineTo(18f, 10.5f)
                    lineTo(18f, 16.5f)
                    curveTo(18f, 19.5376f, 15.5376f, 22f, 12.5f, 22f)
                    curveTo(9.4624f, 22f, 7f, 19.5376f, 7f, 16.5f)
                    lineTo(7f, 16.5f)
                    lineTo(7f, 10.5f)
                    // Back at the top the path climbs the cord's other side, 1 unit left of the
                    // outgoing side, so the cord is a filled band.
                    curveTo(7f, 7.6302f, 9.198f, 5.2737f, 12.0024f, 5.0222f)
                    lineTo(12f, 5f)
                    lineTo(12f, 4.5f)
                    curveTo(12f, 3.7203f, 11.4051f, 3.0796f, 10.6445f, 3.0069f)
                    lineTo(10.5f, 3f)
                    lineTo(9.5f, 3f)
                    curveTo(8.1193f, 3f, 7f, 1.8807f, 7f, 0.5f)
                    curveTo(7f, 0.2239f, 7.2239f, 0f, 7.5f, 0f)
                    close()
                    // Inner body of radius 4.5, traced counter-clockwise from (12.5, 6), so under
                    // the non-zero rule it hollows the body and leaves a 1-unit wall.
                    moveTo(12.5f, 6f)
                    curveTo(10.0147f, 6f, 8f, 8.0147f, 8f, 10.5f)
                    lineTo(8f, 10.5f)
                    lineTo(8f, 16.5f)
                    curveTo(8f, 18.9853f, 10.0147f, 21f, 12.5f, 21f)
                    curveTo(14.9853f, 21f, 17f, 18.9853f, 17f, 16.5f)
                    lineTo(17f, 16.5f)
                    lineTo(17f, 10.5f)
                    curveTo(17f, 8.0147f, 14.9853f, 6f, 12.5f, 6f)
                    close()
                    // Wheel: a 1-unit-wide rounded bar from y 8.5 to 12.5, drawn clockwise so it
                    // fills inside the hollow.
                    moveTo(12.5f, 8.5f)
                    curveTo(12.7455f, 8.5f, 12.9496f, 8.6769f, 12.9919f, 8.9101f)
                    lineTo(13f, 9f)
                    lineTo(13f, 12f)
                    curveTo(13f, 12.2761f, 12.7761f, 12.5f, 12.5f, 12.5f)
                    curveTo(12.2545f, 12.5f, 12.0504f, 12.3231f, 12.0081f, 12.0899f)
                    lineTo(12f, 12f)
                    lineTo(12f, 9f)
                    curveTo(12f, 8.7239f, 12.2239f, 8.5f, 12.5f, 8.5f)
                    close()
                }
            }.build().also { cachedIcon = it }
    }
