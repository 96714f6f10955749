/*
 * Builds a 24 dp icon as a Compose ImageVector: a ring with an arrowhead on its upper left,
 * enclosing an S-shaped glyph with short bars above and below. It is exposed through an extension
 * property on ResourceHolder whose receiver is unused. The first read builds the vector and stores
 * it in the file-private icon variable, and every later read returns that instance. The path holds
 * two closed subpaths, the ring with its arrowhead and the glyph, and they do not overlap.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var icon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val ResourceHolder.MoneyBack24: ImageVector
    get() {
        // Copying to a local lets the null check smart-cast, which a mutable top-level property
        // does not allow.
        val currentIcon = icon
        if (currentIcon != null) {
            return currentIcon
        }
        // The viewport equals the default size of 24, so path units map one to one onto dp.
        return ImageVector.Builder(
            name = "MoneyBack24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                // The outer edge of the ring is a circle of radius 9.5 about (12.5, 12.5), drawn
                // as cubic curves whose control points sit 5.2467 from each end. That is 9.5 times
                // about 0.5523, the usual factor for approximating a quarter circle.
                moveTo(12.5f, 3.0f)
                curveTo(17.7467f, 3.0f, 22.0f, 7.2533f, 22.0f, 12.5f)
                curveTo(22.0f, 17.7467f, 17.7467f, 22.0f, 12.5f, 22.0f)
                curveTo(7.2533f, 22.0f, 3.0f, 17.7467f, 3.0f, 12.5f)
                // Rather than closing, the outer edge leaves the circle at (3, 12.5) and bends up
                // to (4.77, 6.98), where the arrowhead attaches.
                curveTo(3.0f, 10.4816f, 3.6331f, 8.5639f, 4.7692f, 6.9768f)
                // The arrowhead is a small triangle with rounded corners near (4.42, 5.51), (7.42,
                // 5.01) and (6.96, 8.19). It rejoins the ring's inner edge at (5.49, 7.69).
                lineTo(4.1464f, 6.3536f)
                curveTo(3.8589f, 6.0660f, 4.0166f, 5.5737f, 4.4178f, 5.5068f)
                lineTo(7.4178f, 5.0068f)
                curveTo(7.8023f, 4.9427f, 8.1090f, 5.3238f, 7.9642f, 5.6857f)
                lineTo(6.9642f, 8.1857f)
                curveTo(6.8309f, 8.5190f, 6.4003f, 8.6074f, 6.1464f, 8.3536f)
                lineTo(5.4870f, 7.6948f)
                // The inner edge runs back round a radius-8.5 circle, one unit inside the outer
                // edge, up to (12.5, 4).
                curveTo(4.5306f, 9.0877f, 4.0f, 10.7510f, 4.0f, 12.5f)
                curveTo(4.0f, 17.1944f, 7.8056f, 21.0f, 12.5f, 21.0f)
                curveTo(17.1944f, 21.0f, 21.0f, 17.1944f, 21.0f, 12.5f)
                curveTo(21.0f, 7.8056f, 17.1944f, 4.0f, 12.5f, 4.0f)
                // A half-round cap of radius 0.5 joins the inner edge to the starting point (12.5,
                // 3). This leaves the ring open between the top and the arrowhead.
                curveTo(12.2239f, 4.0f, 12.0f, 3.7761f, 12.0f, 3.5f)
                curveTo(12.0f, 3.2239f, 12.2239f, 3.0f, 12.5f, 3.0f)
                close()
                // The glyph starts with a vertical bar from y 6 to 7.57, at x about 12.18 to
                // 13.14. Its farthest points, at y 6 and y 19, lie about 6.5 from the centre,
                // inside the ring's inner radius of 8.5.
                moveTo(12.6588f, 6.0f)
                curveTo(12.8059f, 6.0f, 12.9231f, 6.0458f, 13.0110f, 6.1374f)
                curveTo(13.0983f, 6.2290f, 13.1420f, 6.3532f, 13.1420f, 6.5089f)
                lineTo(13.1420f, 7.5684f)
                curveTo(13.6297f, 7.6142f, 14.0991f, 7.7287f, 14.5500f, 7.9118f)
                curveTo(14.9263f, 8.0650f, 15.2539f, 8.2654f, 15.5339f, 8.5138f)
                lineTo(15.6961f, 8.6686f)
                curveTo(15.8524f, 8.7974f, 15.9311f, 8.9531f, 15.9311f, 9.1362f)
                curveTo(15.9311f, 9.2650f, 15.8920f, 9.3772f, 15.8133f, 9.4734f)
                curveTo(15.7352f, 9.5695f, 15.6455f, 9.6182f, 15.5444f, 9.6182f)
                curveTo(15.4244f, 9.6182f, 15.2957f, 9.5678f, 15.1578f, 9.4665f)
                // The upper bowl of the S sweeps left from its right end near (15.93, 9.14) to x
                // about 10.37.
                curveTo(14.7528f, 9.1362f, 14.3593f, 8.8935f, 13.9773f, 8.7378f)
                curveTo(13.5952f, 8.5816f, 13.1512f, 8.5037f, 12.6451f, 8.5037f)
                curveTo(11.9453f, 8.5037f, 11.3910f, 8.6640f, 10.9814f, 8.9851f)
                curveTo(10.5718f, 9.3062f, 10.3673f, 9.7418f, 10.3673f, 10.2919f)
                curveTo(10.3673f, 10.6772f, 10.4799f, 10.9845f, 10.7050f, 11.2135f)
                curveTo(10.9308f, 11.4430f, 11.2094f, 11.6193f, 11.5409f, 11.7436f)
                curveTo(11.8245f, 11.8495f, 12.1998f, 11.9639f, 12.6666f, 12.0871f)
                lineTo(12.9076f, 12.1494f)
                curveTo(13.5792f, 12.3143f, 14.1197f, 12.4791f, 14.5299f, 12.6445f)
                curveTo(14.9389f, 12.8094f, 15.2865f, 13.0595f, 15.5720f, 13.3938f)
                // The lower bowl bulges right to x 16, then narrows into the lower bar, which
                // spans y about 17.43 to 19.
                curveTo(15.8570f, 13.7292f, 16.0f, 14.1763f, 16.0f, 14.7355f)
                curveTo(16.0f, 15.4505f, 15.7398f, 16.0538f, 15.2199f, 16.5444f)
                curveTo(14.7f, 17.0349f, 14.0117f, 17.3309f, 13.1558f, 17.4316f)
                lineTo(13.1558f, 18.4911f)
                curveTo(13.1558f, 18.6468f, 13.1121f, 18.7705f, 13.0248f, 18.8620f)
                curveTo(12.9375f, 18.9536f, 12.8197f, 19.0f, 12.6726f, 19.0f)
                curveTo(12.5256f, 19.0f, 12.4078f, 18.9536f, 12.3205f, 18.8620f)
                curveTo(12.2332f, 18.7705f, 12.1895f, 18.6468f, 12.1895f, 18.4911f)
                lineTo(12.1895f, 17.4453f)
                curveTo(11.6277f, 17.4087f, 11.0848f, 17.2988f, 10.5603f, 17.1151f)
                curveTo(10.0358f, 16.9319f, 9.5894f, 16.6703f, 9.2212f, 16.3309f)
                // The left end of the lower stroke sits near (9, 15.86). From there the outline
                // runs back along the inner edges to the upper bar at (12.18, 7.57).
                curveTo(9.0741f, 16.2118f, 9.0f, 16.0561f, 9.0f, 15.8632f)
                curveTo(9.0f, 15.7350f, 9.0368f, 15.6228f, 9.1109f, 15.5260f)
                curveTo(9.1844f, 15.4299f, 9.2717f, 15.3818f, 9.3728f, 15.3818f)
                curveTo(9.4831f, 15.3818f, 9.6164f, 15.4322f, 9.7732f, 15.5329f)
                curveTo(10.6936f, 16.1752f, 11.6185f, 16.4963f, 12.5485f, 16.4963f)
                curveTo(13.2753f, 16.4963f, 13.8417f, 16.3452f, 14.2467f, 16.0424f)
                curveTo(14.6517f, 15.7396f, 14.8539f, 15.3085f, 14.8539f, 14.7493f)
                curveTo(14.8539f, 14.4190f, 14.7505f, 14.1505f, 14.5437f, 13.9445f)
                curveTo(14.3363f, 13.7378f, 14.0738f, 13.5776f, 13.7567f, 13.4631f)
                curveTo(13.4390f, 13.3486f, 13.0087f, 13.2267f, 12.4658f, 13.0985f)
                curveTo(11.7661f, 12.9244f, 11.2025f, 12.7499f, 10.7746f, 12.5758f)
                curveTo(10.3466f, 12.4013f, 9.9806f, 12.1351f, 9.6767f, 11.7779f)
                curveTo(9.3728f, 11.4201f, 9.2212f, 10.9388f, 9.2212f, 10.3331f)
                curveTo(9.2212f, 9.8380f, 9.3453f, 9.3910f, 9.5940f, 8.992f)
                curveTo(9.8422f, 8.593f, 10.1897f, 8.2696f, 10.6361f, 8.0223f)
                curveTo(11.0825f, 7.7745f, 11.5961f, 7.6234f, 12.1757f, 7.5684f)
                lineTo(12.1757f, 6.5089f)
                curveTo(12.1757f, 6.3623f, 12.2217f, 6.2410f, 12.3136f, 6.1442f)
                curveTo(12.4055f, 6.0481f, 12.5210f, 6.0f, 12.6588f, 6.0f)
                close()
            }
        }.build().also {
            icon = it
        }
    }
