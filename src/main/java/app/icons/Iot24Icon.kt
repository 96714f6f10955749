/*
 * Builds a 24 by 24 black ImageVector once and returns the cached instance on later reads. Every
 * shape is a subpath of a single path under the default NonZero fill. There are seven rings with
 * outer radius 1.5 and inner radius 0.5, two horizontal rounded bars, four straight rounded
 * strokes, and four arc bands around the ring at 12.5,12.5. Each ring gets its hole because its
 * inner circle is traced opposite to its outer one, so the point order within each pair must be
 * kept when editing.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Cached ImageVector instance to prevent recreation on every access
private var cachedIcon: ImageVector? = null

/**
 * The receiver is not read; the file-private cachedIcon is checked first, and the builder below
 * runs only while it is null.
 */
val ResourceHolder.Iot24: ImageVector
    get() = cachedIcon ?: run {
        val size = 24f
        // Viewport and default size both use 24, so one path unit equals one dp at the default
        // size.
        val sizeDp = size.dp

        // Create builder
        val builder = ImageVector.Builder(
            name = "Iot24",
            defaultWidth = sizeDp,
            defaultHeight = sizeDp,
            viewportWidth = size,
            viewportHeight = size
        )

        // Add path to builder
        with(builder) {
            // No pathFillType is given, so the builder's default NonZero rule governs how
            // overlapping and nested subpaths combine.
            path(fill = SolidColor(Color(0xFF000000))) {
                // Outer circle of the ring centred at 16.5,4.5 with radius 1.5, traced bottom,
                // left, top, right. Its control points sit 0.8284 from each on-curve point, 0.552
                // of the radius, the usual quarter-circle cubic offset.
                moveTo(16.5f, 6f)
                curveTo(15.6716f, 6f, 15f, 5.3284f, 15f, 4.5f)
                curveTo(15f, 3.6716f, 15.6716f, 3f, 16.5f, 3f)
                curveTo(17.3284f, 3f, 18f, 3.6716f, 18f, 4.5f)
                curveTo(18f, 5.3284f, 17.3284f, 6f, 16.5f, 6f)
                close()
                // Inner radius-0.5 circle traced bottom, right, top, left, the reverse direction.
                // Its winding cancels the outer circle's and leaves a hole, so only the band
                // between radii 0.5 and 1.5 fills.
                moveTo(16.5f, 5f)
                curveTo(16.7761f, 5f, 17f, 4.7761f, 17f, 4.5f)
                curveTo(17f, 4.2239f, 16.7761f, 4f, 16.5f, 4f)
                curveTo(16.2239f, 4f, 16f, 4.2239f, 16f, 4.5f)
                curveTo(16f, 4.7761f, 16.2239f, 5f, 16.5f, 5f)
                close()
                // Same ring pattern at 8.5,4.5; the pairs that follow repeat it at 3.5,12.5,
                // 8.5,20.5, 16.5,20.5, 21.5,12.5 and 12.5,12.5.
                moveTo(8.5f, 6f)
                curveTo(7.6716f, 6f, 7f, 5.3284f, 7f, 4.5f)
                curveTo(7f, 3.6716f, 7.6716f, 3f, 8.5f, 3f)
                curveTo(9.3284f, 3f, 10f, 3.6716f, 10f, 4.5f)
                curveTo(10f, 5.3284f, 9.3284f, 6f, 8.5f, 6f)
                close()
                moveTo(8.5f, 5f)
                curveTo(8.7761f, 5f, 9f, 4.7761f, 9f, 4.5f)
                curveTo(9f, 4.2239f, 8.7761f, 4f, 8.5f, 4f)
                curveTo(8.2239f, 4f, 8f, 4.2239f, 8f, 4.5f)
                curveTo(8f, 4.7761f, 8.2239f, 5f, 8.5f, 5f)
                close()
                moveTo(3.5f, 14f)
                curveTo(2.6716f, 14f, 2f, 13.3284f, 2f, 12.5f)
                curveTo(2f, 11.6716f, 2.6716f, 11f, 3.5f, 11f)
                curveTo(4.3284f, 11f, 5f, 11.6716f, 5f, 12.5f)
                curveTo(5f, 13.3284f, 4.3284f, 14f, 3.5f, 14f)
                close()
                moveTo(3.5f, 13f)
                curveTo(3.7761f, 13f, 4f, 12.7761f, 4f, 12.5f)
                curveTo(4f, 12.2239f, 3.7761f, 12f, 3.5f, 12f)
                curveTo(3.2239f, 12f, 3f, 12.2239f, 3f, 12.5f)
                curveTo(3f, 12.7761f, 3.2239f, 13f, 3.5f, 13f)
                close()
                moveTo(8.5f, 22f)
                curveTo(7.6716f, 22f, 7f, 21.3284f, 7f, 20.5f)
                curveTo(7f, 19.6716f, 7.6716f, 19f, 8.5f, 19f)
                curveTo(9.3284f, 19f, 10f, 19.6716f, 10f, 20.5f)
                curveTo(10f, 21.3284f, 9.3284f, 22f, 8.5f, 22f)
                close()
                moveTo(8.5f, 21f)
                curveTo(8.7761f, 21f, 9f, 20.7761f, 9f, 20.5f)
                curveTo(9f, 20.2239f, 8.7761f, 20f, 8.5f, 20f)
                curveTo(8.2239f, 20f, 8f, 20.2239f, 8f, 20.5f)
                curveTo(8f, 20.7761f, 8.2239f, 21f, 8.5f, 21f)
                close()
                moveTo(16.5f, 22f)
                curveTo(15.6716f, 22f, 15f, 21.3284f, 15f, 20.5f)
                curveTo(15f, 19.6716f, 15.6716f, 19f, 16.5f, 19f)
                curveTo(17.3284f, 19f, 18f, 19.6716f, 18f, 20.5f)
                curveTo(18f, 21.3284f, 17.3284f, 22f, 16.5f, 22f)
                close()
                moveTo(16.5f, 21f)
                curveTo(16.7761f, 21f, 17f, 20.7761f, 17f, 20.5f)
                curveTo(17f, 20.2239f, 16.7761f, 20f, 16.5f, 20f)
                curveTo(16.2239f, 20f, 16f, 20.2239f, 16f, 20.5f)
                curveTo(16f, 20.7761f, 16.2239f, 21f, 16.5f, 21f)
                close()
                moveTo(21.5f, 14f)
                curveTo(20.6716f, 14f, 20f, 13.3284f, 20f, 12.5f)
                curveTo(20f, 11.6716f, 20.6716f, 11f, 21.5f, 11f)
                curveTo(22.3284f, 11f, 23f, 11.6716f, 23f, 12.5f)
                curveTo(23f, 13.3284f, 22.3284f, 14f, 21.5f, 14f)
                close()
                moveTo(21.5f, 13f)
                curveTo(21.7761f, 13f, 22f, 12.7761f, 22f, 12.5f)
                curveTo(22f, 12.2239f, 21.7761f, 12f, 21.5f, 12f)
                curveTo(21.2239f, 12f, 21f, 12.2239f, 21f, 12.5f)
                curveTo(21f, 12.7761f, 21.2239f, 13f, 21.5f, 13f)
                close()
                moveTo(12.5f, 14f)
                curveTo(11.6716f, 14f, 11f, 13.3284f, 11f, 12.5f)
                curveTo(11f, 11.6716f, 11.6716f, 11f, 12.5f, 11f)
                curveTo(13.3284f, 11f, 14f, 11.6716f, 14f, 12.5f)
                curveTo(14f, 13.3284f, 13.3284f, 14f, 12.5f, 14f)
                close()
                moveTo(12.5f, 13f)
                curveTo(12.7761f, 13f, 13f, 12.7761f, 13f, 12.5f)
                curveTo(13f, 12.2239f, 12.7761f, 12f, 12.5f, 12f)
                curveTo(12.2239f, 12f, 12f, 12.2239f, 12f, 12.5f)
                curveTo(12f, 12.7761f, 12.2239f, 13f, 12.5f, 13f)
                close()
                // Rounded bar from x 9 to 14 and y 4 to 5: a line along the top, a radius-0.5 cap
                // around 13.5,4.5, a line back along the bottom, and a cap around 9.5,4.5.
                moveTo(9.5f, 4f)
                lineTo(13.5f, 4f)
                curveTo(13.7761f, 4f, 14f, 4.2239f, 14f, 4.5f)
                curveTo(14f, 4.7761f, 13.7761f, 5f, 13.5f, 5f)
                lineTo(9.5f, 5f)
                curveTo(9.2239f, 5f, 9f, 4.7761f, 9f, 4.5f)
                curveTo(9f, 4.2239f, 9.2239f, 4f, 9.5f, 4f)
                close()
                // Same bar shape at y 20 to 21, from x 11 to 16. It overlaps the ring at 16.5,20.5
                // between x 15 and 16, and because both are traced clockwise, NonZero fills the
                // overlap.
                moveTo(11.5f, 20f)
                lineTo(15.5f, 20f)
                curveTo(15.7761f, 20f, 16f, 20.2239f, 16f, 20.5f)
                curveTo(16f, 20.7761f, 15.7761f, 21f, 15.5f, 21f)
                lineTo(11.5f, 21f)
                curveTo(11.2239f, 21f, 11f, 20.7761f, 11f, 20.5f)
                curveTo(11f, 20.2239f, 11.2239f, 20f, 11.5f, 20f)
                close()
                // A one-unit-wide stroke whose round ends are half circles of radius 0.5 about
                // 17,5.5 and 19.5,9. For example, 16.5931,5.7906 lies 0.4069 left of and 0.2906
                // below 17,5.5, and 0.4069² + 0.2906² ≈ 0.25.
                moveTo(16.5931f, 5.7906f)
                curveTo(16.4326f, 5.5659f, 16.4847f, 5.2536f, 16.7094f, 5.0931f)
                curveTo(16.9341f, 4.9326f, 17.2464f, 4.9847f, 17.4069f, 5.2094f)
                lineTo(19.9069f, 8.7094f)
                curveTo(20.0674f, 8.9341f, 20.0153f, 9.2464f, 19.7906f, 9.4069f)
                curveTo(19.5659f, 9.5674f, 19.2536f, 9.5153f, 19.0931f, 9.2906f)
                lineTo(16.5931f, 5.7906f)
                close()
                // Same stroke shape from 8,19.5 to 5.5,15.5; the next two run from 4,11.5 to
                // 6.5,7.5 and from 21,13.5 to 18.5,17.5.
                moveTo(8.424f, 19.235f)
                curveTo(8.5704f, 19.4692f, 8.4992f, 19.7776f, 8.265f, 19.924f)
                curveTo(8.0308f, 20.0704f, 7.7224f, 19.9992f, 7.576f, 19.765f)
                lineTo(5.076f, 15.765f)
                curveTo(4.9296f, 15.5308f, 5.0008f, 15.2224f, 5.235f, 15.076f)
                curveTo(5.4692f, 14.9296f, 5.7776f, 15.0008f, 5.924f, 15.235f)
                lineTo(8.424f, 19.235f)
                close()
                moveTo(4.424f, 11.765f)
                curveTo(4.2776f, 11.9992f, 3.9692f, 12.0704f, 3.735f, 11.924f)
                curveTo(3.5008f, 11.7776f, 3.4296f, 11.4692f, 3.576f, 11.235f)
                lineTo(6.076f, 7.235f)
                curveTo(6.2224f, 7.0008f, 6.5308f, 6.9296f, 6.765f, 7.076f)
                curveTo(6.9992f, 7.2224f, 7.0704f, 7.5308f, 6.924f, 7.765f)
                lineTo(4.424f, 11.765f)
                close()
                moveTo(20.576f, 13.235f)
                curveTo(20.7224f, 13.0008f, 21.0308f, 12.9296f, 21.265f, 13.076f)
                curveTo(21.4992f, 13.2224f, 21.5704f, 13.5308f, 21.424f, 13.765f)
                lineTo(18.924f, 17.765f)
                curveTo(18.7776f, 17.9992f, 18.4692f, 18.0704f, 18.235f, 17.924f)
                curveTo(18.0008f, 17.7776f, 17.9296f, 17.4692f, 18.076f, 17.235f)
                lineTo(20.576f, 13.235f)
                close()
                // Arc band around 12.5,12.5 between radii 2.5 and 3.5 in the upper-right quarter.
                // 12.9961,10.0494 is 2.5 from the centre and 13.1934,9.069 is 3.5, and radius-0.5
                // curves round off both ends.
                moveTo(12.9961f, 10.0494f)
                curveTo(12.7254f, 9.9949f, 12.5501f, 9.7313f, 12.6046f, 9.4606f)
                curveTo(12.6591f, 9.1898f, 12.9227f, 9.0146f, 13.1934f, 9.069f)
                // Two cubics form the outer radius-3.5 edge, passing 14.9749,10.0251 at 45
                // degrees. The inner edge later returns along radius 2.5 through 14.2678,10.7322,
                // keeping the band one unit thick.
                curveTo(13.8635f, 9.2039f, 14.4814f, 9.5316f, 14.9749f, 10.0251f)
                curveTo(15.4684f, 10.5186f, 15.7961f, 11.1365f, 15.931f, 11.8066f)
                curveTo(15.9854f, 12.0773f, 15.8102f, 12.3409f, 15.5394f, 12.3954f)
                curveTo(15.2687f, 12.4499f, 15.0051f, 12.2746f, 14.9506f, 12.0039f)
                curveTo(14.8543f, 11.5255f, 14.6209f, 11.0853f, 14.2678f, 10.7322f)
                curveTo(13.9147f, 10.3791f, 13.4745f, 10.1457f, 12.9961f, 10.0494f)
                close()
                // Half-turn mirror of the band above about 12.5,12.5 into the lower-left quarter:
                // 25 − 12.9961 = 12.0039 and 25 − 10.0494 = 14.9506.
                moveTo(12.0039f, 14.9506f)
                curveTo(12.2746f, 15.0051f, 12.4499f, 15.2687f, 12.3954f, 15.5394f)
                curveTo(12.3409f, 15.8102f, 12.0773f, 15.9854f, 11.8066f, 15.931f)
                curveTo(11.1365f, 15.7961f, 10.5186f, 15.4684f, 10.0251f, 14.9749f)
                curveTo(9.5316f, 14.4814f, 9.2039f, 13.8635f, 9.069f, 13.1934f)
                curveTo(9.0146f, 12.9227f, 9.1898f, 12.6591f, 9.4606f, 12.6046f)
                curveTo(9.7313f, 12.5501f, 9.9949f, 12.7254f, 10.0494f, 12.9961f)
                curveTo(10.1457f, 13.4745f, 10.3791f, 13.9147f, 10.7322f, 14.2678f)
                curveTo(11.0853f, 14.6209f, 11.5255f, 14.8543f, 12.0039f, 14.9506f)
                close()
                // Wider arc band between radii 4.5 and 5.5, again upper-right: 12.455,8.0002 sits
                // 4.4998 above the centre and 12.445,7.0003 sits 5.4997 above, within rounding of
                // the radii.
                moveTo(12.455f, 8.0002f)
                curveTo(12.1788f, 8.003f, 11.9528f, 7.7813f, 11.95f, 7.5052f)
                curveTo(11.9473f, 7.2291f, 12.1689f, 7.003f, 12.445f, 7.0003f)
                curveTo(13.9127f, 6.9857f, 15.3303f, 7.5521f, 16.3891f, 8.6109f)
                curveTo(17.4479f, 9.6697f, 18.0143f, 11.0873f, 17.9997f, 12.555f)
                curveTo(17.997f, 12.8311f, 17.7709f, 13.0527f, 17.4948f, 13.05f)
                curveTo(17.2187f, 13.0472f, 16.997f, 12.8212f, 16.9998f, 12.545f)
                curveTo(17.0117f, 11.3433f, 16.5488f, 10.1848f, 15.682f, 9.318f)
                curveTo(14.8152f, 8.4512f, 13.6567f, 7.9883f, 12.455f, 8.0002f)
                close()
                // Half-turn mirror of the previous band into the lower-left: 25 − 12.455 = 12.545
                // and 25 − 8.0002 = 16.9998.
                moveTo(12.545f, 16.9998f)
                curveTo(12.8212f, 16.997f, 13.0472f, 17.2187f, 13.05f, 17.4948f)
                curveTo(13.0527f, 17.7709f, 12.8311f, 17.997f, 12.555f, 17.9997f)
                curveTo(11.0873f, 18.0143f, 9.6697f, 17.4479f, 8.6109f, 16.3891f)
                curveTo(7.5521f, 15.3303f, 6.9857f, 13.9127f, 7.0003f, 12.445f)
                curveTo(7.003f, 12.1689f, 7.2291f, 11.9473f, 7.5052f, 11.95f)
                curveTo(7.7813f, 11.9528f, 8.003f, 12.1788f, 8.0002f, 12.455f)
                curveTo(7.9883f, 13.6567f, 8.4512f, 14.8152f, 9.318f, 15.682f)
                curveTo(10.1848f, 16.5488f, 11.3433f, 17.0117f, 12.545f, 16.9998f)
                close()
            }
        }

        // Build and cache the icon
        cachedIcon = builder.build()
        // Returns the instance just stored, so the next read takes the cachedIcon branch instead
        // of rebuilding.
        cachedIcon!!
    }
