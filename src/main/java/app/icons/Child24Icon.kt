/*
 * Builds, on first request, a 24 by 24 black vector icon from one path, and caches it in a
 * file-private variable so later calls return the same ImageVector. getChild24 checks that cache;
 * on a miss it assembles the path with ImageVector.Builder, stores the result and returns it. The
 * path holds an outline band with a curl near its top, a curved strip below the centre and two
 * solid dots, all filled with the NonZero rule.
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
 * Private to this file, so it does not clash with the same-named caches in the other icon files;
 * null until the first build completes.
 */
private var cachedIcon: ImageVector? = null

private fun initialize() {}

/**
 * Returns the cached icon if one exists; otherwise it builds, stores and returns a new one.
 */
fun ResourceHolder.getChild24(): ImageVector {
    // Read once into a local val so that the null check can smart-cast it.
    val cached = cachedIcon
    if (cached != null) {
        return cached
    }

    val icon = ImageVector.Builder(
        name = "Child24",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // NonZero fill, with the inner outline wound opposite to the outer one. Where both
        // outlines enclose a point the windings cancel, so only the band between them is painted.
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Outer edge, running clockwise on screen from the top near (12.76, 4), through the
            // right bulge reaching x 22.91, the bottom at (12.5, 21) and the left bulge reaching x
            // 2.04. The very short line segments sit where curves join.
            moveTo(12.7596f, 4.0001f)
            lineTo(12.8194f, 4.006f)
            curveTo(16.1364f, 4.13f, 19.0894f, 6.1783f, 20.3636f, 9.2676f)
            lineTo(20.358f, 9.256f)
            lineTo(20.4013f, 9.2645f)
            curveTo(21.85f, 9.5683f, 22.907f, 10.8456f, 22.9147f, 12.2992f)
            lineTo(22.9147f, 12.2992f)
            lineTo(22.9105f, 12.4745f)
            curveTo(22.9933f, 14.0934f, 21.8403f, 15.5109f, 20.2311f, 15.7663f)
            lineTo(20.359f, 15.7416f)
            lineTo(20.2562f, 15.9822f)
            curveTo(18.9705f, 18.8459f, 16.2052f, 20.7698f, 13.0741f, 20.9807f)
            lineTo(12.7795f, 20.9954f)
            lineTo(12.5f, 21f)
            lineTo(12.1644f, 20.9952f)
            curveTo(8.8339f, 20.8836f, 5.8656f, 18.832f, 4.5871f, 15.7325f)
            lineTo(4.592f, 15.743f)
            lineTo(4.5494f, 15.7356f)
            curveTo(3.1006f, 15.4318f, 2.0437f, 14.1544f, 2.036f, 12.7008f)
            lineTo(2.036f, 12.7008f)
            lineTo(2.0402f, 12.5255f)
            curveTo(1.9574f, 10.9066f, 3.1104f, 9.4891f, 4.7194f, 9.2338f)
            lineTo(4.7194f, 9.2338f)
            lineTo(4.591f, 9.257f)
            lineTo(4.6944f, 9.0178f)
            curveTo(6.0204f, 6.0646f, 8.9197f, 4.1108f, 12.1712f, 4.0046f)
            lineTo(12.1712f, 4.0046f)
            lineTo(12.4507f, 4f)
            lineTo(12.5925f, 4.002f)
            curveTo(12.6478f, 3.9997f, 12.7035f, 3.999f, 12.7596f, 4.0001f)
            close()
            // Inner edge, running the other way from the top through left, bottom and right. It
            // lies about 1 unit inside the outer edge (bottom y 20 against 21), so the outline is
            // roughly 1 unit wide. Near the top it turns into a curl between x 10 and 15.5 and y 5
            // and 9.6, also 1 unit wide (from 14.5 to 15.5 at y 7.65), which stays part of the
            // band.
            moveTo(12.627f, 5.0016f)
            lineTo(12.7404f, 4.9999f)
            curveTo(11.7972f, 4.9819f, 11.0179f, 5.7319f, 10.9999f, 6.6752f)
            curveTo(10.9819f, 7.6184f, 11.7319f, 8.3977f, 12.7339f, 8.4203f)
            curveTo(13.6985f, 8.5534f, 14.5f, 8.1171f, 14.5f, 7.65f)
            curveTo(14.5f, 7.1998f, 13.8036f, 6.8f, 12.75f, 6.8f)
            curveTo(12.4739f, 6.8f, 12.25f, 6.5761f, 12.25f, 6.3f)
            curveTo(12.25f, 6.0239f, 12.4739f, 5.8f, 12.75f, 5.8f)
            curveTo(14.2828f, 5.8f, 15.5f, 6.4989f, 15.5f, 7.65f)
            curveTo(15.5f, 8.8474f, 14.0872f, 9.6164f, 12.6561f, 9.4155f)
            curveTo(11.1606f, 9.387f, 9.9715f, 8.1515f, 10.0001f, 6.6561f)
            curveTo(10.0097f, 6.1533f, 10.1557f, 5.6851f, 10.4022f, 5.2863f)
            curveTo(8.1428f, 5.9258f, 6.2679f, 7.6073f, 5.4198f, 9.8829f)
            lineTo(5.4198f, 9.8829f)
            lineTo(5.3143f, 10.166f)
            lineTo(4.8611f, 10.2236f)
            curveTo(3.7713f, 10.3967f, 2.9822f, 11.3668f, 3.0389f, 12.5255f)
            curveTo(2.9796f, 13.6844f, 3.8436f, 14.6843f, 4.9988f, 14.7939f)
            lineTo(4.9988f, 14.7939f)
            lineTo(5.305f, 14.823f)
            lineTo(5.515f, 15.3596f)
            curveTo(6.6722f, 18.1651f, 9.4102f, 20f, 12.4507f, 20f)
            lineTo(12.4507f, 20f)
            lineTo(12.7756f, 19.995f)
            curveTo(15.7967f, 19.8846f, 18.4689f, 17.9667f, 19.5309f, 15.1171f)
            lineTo(19.5309f, 15.1171f)
            lineTo(19.6364f, 14.8339f)
            lineTo(20.0895f, 14.7765f)
            curveTo(21.1794f, 14.6033f, 21.9684f, 13.6332f, 21.9118f, 12.4745f)
            curveTo(21.9711f, 11.3156f, 21.1071f, 10.3157f, 19.9519f, 10.2062f)
            lineTo(19.9519f, 10.2062f)
            lineTo(19.6457f, 10.1771f)
            lineTo(19.4357f, 9.6404f)
            curveTo(18.2785f, 6.8349f, 15.5405f, 5f, 12.5f, 5f)
            lineTo(12.627f, 5.0016f)
            close()
            // Curved strip 1 unit wide. Its outer arc passes (12.587, 17.378) and its inner arc
            // (12.587, 16.378), with half-unit round ends near (15.0, 15.3) and (10.2, 15.3). It
            // lies inside the inner edge, where the winding is zero, so it is painted.
            moveTo(14.876f, 15.0118f)
            curveTo(15.1313f, 15.1172f, 15.2528f, 15.4095f, 15.1474f, 15.6648f)
            curveTo(14.7195f, 16.7015f, 13.7086f, 17.3778f, 12.587f, 17.3779f)
            curveTo(11.4655f, 17.3779f, 10.4545f, 16.7016f, 10.0265f, 15.6649f)
            curveTo(9.9211f, 15.4097f, 10.0426f, 15.1174f, 10.2979f, 15.012f)
            curveTo(10.5531f, 14.9066f, 10.8455f, 15.0281f, 10.9508f, 15.2833f)
            curveTo(11.2243f, 15.9458f, 11.8703f, 16.3779f, 12.587f, 16.3779f)
            curveTo(13.3037f, 16.3779f, 13.9496f, 15.9457f, 14.2231f, 15.2832f)
            curveTo(14.3284f, 15.028f, 14.6208f, 14.9065f, 14.876f, 15.0118f)
            close()
            // Solid dot of radius 1 at (9, 12), made of four cubics with control offset 0.5523.
            // The dot at (16, 12) that follows matches it, so the two are 7 units apart centre to
            // centre.
            moveTo(9f, 11f)
            curveTo(9.5523f, 11f, 10f, 11.4477f, 10f, 12f)
            curveTo(10f, 12.5523f, 9.5523f, 13f, 9f, 13f)
            curveTo(8.4477f, 13f, 8f, 12.5523f, 8f, 12f)
            curveTo(8f, 11.4477f, 8.4477f, 11f, 9f, 11f)
            close()
            moveTo(16f, 11f)
            curveTo(16.5523f, 11f, 17f, 11.4477f, 17f, 12f)
            curveTo(17f, 12.5523f, 16.5523f, 13f, 16f, 13f)
            curveTo(15.4477f, 13f, 15f, 12.5523f, 15f, 12f)
            curveTo(15f, 11.4477f, 15.4477f, 11f, 16f, 11f)
            close()
        }
    }.build()

    // Cached only after build() returns, so later calls skip the builder.
    cachedIcon = icon
    return icon
}

private fun preload(resourceHolder: ResourceHolder) {}
