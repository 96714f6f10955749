/*
 * Builds a 24-unit icon once and caches it in a file-private variable, so getCamera24 returns one
 * shared ImageVector for every ResourceHolder. Its single black NonZero path holds six contours.
 * Counterclockwise contours (on screen) inside clockwise ones cancel to holes, which turns the
 * body and the round shape into 1-unit outlines while the small bar and arc stay solid.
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

public fun ResourceHolder.getCamera24(): ImageVector {
    // The !! is needed because a top-level var is not smart-cast. Once the icon is built, every
    // call returns here.
    if (cachedIcon != null) return cachedIcon!!
    cachedIcon = ImageVector.Builder(
        name = "Camera24",
        defaultWidth = 24f.dp,
        defaultHeight = 24f.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(
            fill = SolidColor(Color.Black),
            strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
            strokeLineWidth = 0.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Outer body edge, wound clockwise: a box over x 1–24, y 5–20 with corners of radius
            // about 2.5 (3.5039 − 1). A raised top section from about x 9.2 to 17.7 peaks at y 3.
            moveTo(15.5f, 3.0f)
            curveTo(16.1521f, 3.0f, 16.7115f, 3.463f, 17.2413f, 4.211f)
            curveTo(17.4089f, 4.4476f, 17.5616f, 4.6986f, 17.6975f, 4.9494f)
            lineTo(17.6975f, 4.9494f)
            lineTo(17.724f, 5.0f)
            lineTo(21.4961f, 5.0f)
            curveTo(22.8236f, 5.0f, 23.9099f, 6.0332f, 23.9947f, 7.3393f)
            lineTo(23.9947f, 7.3393f)
            lineTo(24.0f, 7.5039f)
            lineTo(24.0f, 17.4961f)
            curveTo(24.0f, 18.879f, 22.879f, 20.0f, 21.4961f, 20.0f)
            lineTo(21.4961f, 20.0f)
            lineTo(3.5039f, 20.0f)
            curveTo(2.121f, 20.0f, 1.0f, 18.879f, 1.0f, 17.4961f)
            lineTo(1.0f, 17.4961f)
            lineTo(1.0f, 7.5039f)
            curveTo(1.0f, 6.121f, 2.121f, 5.0f, 3.5039f, 5.0f)
            lineTo(3.5039f, 5.0f)
            lineTo(9.166f, 5.0f)
            lineTo(9.2088f, 4.9289f)
            curveTo(9.3093f, 4.7626f, 9.4172f, 4.5962f, 9.5317f, 4.4341f)
            lineTo(9.5317f, 4.4341f)
            lineTo(9.7082f, 4.1948f)
            curveTo(10.2196f, 3.5313f, 10.7387f, 3.0985f, 11.3116f, 3.014f)
            curveTo(11.3744f, 3.0047f, 11.4372f, 3.0f, 11.5f, 3.0f)
            lineTo(11.5f, 3.0f)
            close()
            // Inner edge, wound counterclockwise, so NonZero cuts it out and leaves a wall about 1
            // unit thick. Its corners shrink to radius 1.5, and its top dips to y 7 between x 3
            // and 6, thickening the wall there.
            moveTo(15.5f, 4.0f)
            lineTo(11.4794f, 4.0008f)
            lineTo(11.4576f, 4.0033f)
            curveTo(11.2169f, 4.0388f, 10.8646f, 4.3325f, 10.5002f, 4.8052f)
            curveTo(10.3442f, 5.0077f, 10.1972f, 5.2268f, 10.0647f, 5.4461f)
            curveTo(9.9856f, 5.577f, 9.9298f, 5.6773f, 9.9018f, 5.731f)
            lineTo(9.9018f, 5.731f)
            lineTo(9.7617f, 6.0f)
            lineTo(6.0f, 6.0f)
            lineTo(6.0f, 6.0f)
            curveTo(6.0f, 6.5128f, 5.614f, 6.9355f, 5.1166f, 6.9933f)
            lineTo(5.0f, 7.0f)
            lineTo(4.0f, 7.0f)
            lineTo(4.0f, 7.0f)
            curveTo(3.477f, 7.0f, 3.0477f, 6.5984f, 3.0037f, 6.0868f)
            curveTo(2.419f, 6.2913f, 2.0f, 6.8487f, 2.0f, 7.5039f)
            lineTo(2.0f, 7.5039f)
            lineTo(2.0f, 17.4961f)
            curveTo(2.0f, 18.3267f, 2.6733f, 19.0f, 3.5039f, 19.0f)
            lineTo(3.5039f, 19.0f)
            lineTo(21.4961f, 19.0f)
            curveTo(22.3267f, 19.0f, 23.0f, 18.3267f, 23.0f, 17.4961f)
            lineTo(23.0f, 17.4961f)
            lineTo(23.0f, 7.5039f)
            curveTo(23.0f, 6.6733f, 22.3267f, 6.0f, 21.4961f, 6.0f)
            lineTo(21.4961f, 6.0f)
            lineTo(17.0958f, 6.0f)
            lineTo(16.9621f, 5.7083f)
            lineTo(16.8182f, 5.4256f)
            curveTo(16.7001f, 5.2077f, 16.5676f, 4.9899f, 16.4253f, 4.789f)
            curveTo(16.0698f, 4.287f, 15.7229f, 4.0f, 15.5f, 4.0f)
            lineTo(15.5f, 4.0f)
            close()
            // Circle of radius 5.5 centred at (13.5, 12.5), wound clockwise. The 3.0376 control
            // offset is 0.5523 × 5.5.
            moveTo(13.5f, 7.0f)
            curveTo(16.5376f, 7.0f, 19.0f, 9.4624f, 19.0f, 12.5f)
            curveTo(19.0f, 15.5376f, 16.5376f, 18.0f, 13.5f, 18.0f)
            curveTo(10.4624f, 18.0f, 8.0f, 15.5376f, 8.0f, 12.5f)
            curveTo(8.0f, 9.4624f, 10.4624f, 7.0f, 13.5f, 7.0f)
            close()
            // Concentric circle of radius 4.5 wound the other way, leaving a 1-unit ring. Its
            // offset 2.4853 is 0.5523 × 4.5.
            moveTo(13.5f, 8.0f)
            curveTo(11.0147f, 8.0f, 9.0f, 10.0147f, 9.0f, 12.5f)
            curveTo(9.0f, 14.9853f, 11.0147f, 17.0f, 13.5f, 17.0f)
            curveTo(15.9853f, 17.0f, 18.0f, 14.9853f, 18.0f, 12.5f)
            curveTo(18.0f, 10.0147f, 15.9853f, 8.0f, 13.5f, 8.0f)
            close()
            // Solid bar over x 4–5, y 9–16 with half-circle ends centred at (4.5, 9.5) and (4.5,
            // 15.5).
            moveTo(4.5f, 9.0f)
            curveTo(4.7455f, 9.0f, 4.9496f, 9.1769f, 4.9919f, 9.4101f)
            lineTo(5.0f, 9.5f)
            lineTo(5.0f, 15.5f)
            curveTo(5.0f, 15.7761f, 4.7761f, 16.0f, 4.5f, 16.0f)
            curveTo(4.2545f, 16.0f, 4.0504f, 15.8231f, 4.0081f, 15.5899f)
            lineTo(4.0f, 15.5f)
            lineTo(4.0f, 9.5f)
            curveTo(4.0f, 9.2239f, 4.2239f, 9.0f, 4.5f, 9.0f)
            close()
            // Quarter ring around (14, 13), with outer radius 2.5, inner radius 1.5 and round ends
            // of radius 0.5. It lies inside the inner circle, so it is filled rather than cut.
            moveTo(16.0f, 12.5f)
            curveTo(16.2761f, 12.5f, 16.5f, 12.7239f, 16.5f, 13.0f)
            curveTo(16.5f, 14.3807f, 15.3807f, 15.5f, 14.0f, 15.5f)
            curveTo(13.7239f, 15.5f, 13.5f, 15.2761f, 13.5f, 15.0f)
            curveTo(13.5f, 14.7239f, 13.7239f, 14.5f, 14.0f, 14.5f)
            curveTo(14.8284f, 14.5f, 15.5f, 13.8284f, 15.5f, 13.0f)
            curveTo(15.5f, 12.7239f, 15.7239f, 12.5f, 16.0f, 12.5f)
            close()
        }
    }.build()
    return cachedIcon!!
}

/**
 * File-private cache that stays null until the first getCamera24 call builds the icon.
 */
private var cachedIcon : ImageVector? = null
private fun initialize() = Unit
public fun preloadCamera24(it : ResourceHolder) = Unit
