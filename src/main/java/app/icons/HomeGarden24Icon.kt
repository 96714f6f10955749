/*
 * Builds a 24-unit vector icon on first access and caches it in a file-private variable, so later
 * reads reuse the same ImageVector. The getter checks the cache first. Otherwise it sets up an
 * ImageVector.Builder, adds one filled path made of several closed subpaths, builds it and stores
 * the result before returning it. Outer contours wound one way and inner contours wound the other
 * way combine under the NonZero fill rule. Every hollow area therefore comes from winding order
 * rather than from a separate clear shape.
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
 * The receiver is never read, so every ResourceHolder shares the single vector cached in
 * _homeGarden24.
 */
public val ResourceHolder.homeGarden24: ImageVector
    get() {
        // The cache is a mutable top-level var, so Kotlin cannot smart-cast it after the null
        // check, and the !! is needed to return it as non-null.
        if (_homeGarden24 != null) return _homeGarden24!!

        // Viewport and default size are both 24, so at default size one path unit maps to one dp.
        // A larger rendered size scales every coordinate below by the same factor.
        val builder = ImageVector.Builder(
            name = "HomeGarden24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )
        builder.apply {
            // Only a fill is set, and with stroke null the cap, join, miter and width values draw
            // nothing. Under NonZero a point is filled when the windings of the contours around it
            // sum to a nonzero count.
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
                // First contour: the outer roofed outline. It starts at the apex near (8.5, 3) and
                // runs clockwise on screen down the right roof edge, along the walls to the base
                // at y = 20 and back up the left side. Reversing its point order would flip which
                // inner contours become holes.
                moveTo(8.7843f, 3.0886f)
                lineTo(8.8536f, 3.1464f)
                lineTo(16.8536f, 11.1464f)
                curveTo(17.0488f, 11.3417f, 17.0488f, 11.6583f, 16.8536f, 11.8536f)
                curveTo(16.68f, 12.0271f, 16.4106f, 12.0464f, 16.2157f, 11.9114f)
                lineTo(16.1464f, 11.8536f)
                lineTo(16f, 11.7068f)
                // The right wall drops straight down at x = 16 from y ≈ 11.7 to the base corner at
                // y = 19.5, inside the roof eave that reaches x ≈ 16.85.
                lineTo(16f, 19.5f)
                curveTo(16f, 19.7455f, 15.8231f, 19.9496f, 15.5899f, 19.9919f)
                lineTo(15.5f, 20f)
                lineTo(1.5f, 20f)
                curveTo(1.2545f, 20f, 1.0504f, 19.8231f, 1.0081f, 19.5899f)
                lineTo(1f, 19.5f)
                lineTo(1f, 11.7058f)
                lineTo(0.8536f, 11.8536f)
                curveTo(0.6583f, 12.0488f, 0.3417f, 12.0488f, 0.1464f, 11.8536f)
                curveTo(-0.0271f, 11.68f, -0.0464f, 11.4106f, 0.0886f, 11.2157f)
                lineTo(0.1464f, 11.1464f)
                lineTo(2f, 9.2918f)
                // From (2, 9.29) the contour rises into a stub spanning x 2 to 5 and y 5 to about
                // 9.3, then rejoins the roof slope at (5, 6.29).
                lineTo(2f, 5.5f)
                curveTo(2f, 5.2545f, 2.1769f, 5.0504f, 2.4101f, 5.0081f)
                lineTo(2.5f, 5f)
                lineTo(4.5f, 5f)
                curveTo(4.7455f, 5f, 4.9496f, 5.1769f, 4.9919f, 5.4101f)
                lineTo(5f, 5.5f)
                lineTo(5f, 6.2918f)
                lineTo(8.1464f, 3.1464f)
                curveTo(8.2332f, 3.0597f, 8.344f, 3.0115f, 8.4574f, 3.0018f)
                lineTo(8.5426f, 3.0018f)
                curveTo(8.6277f, 3.009f, 8.7112f, 3.038f, 8.7843f, 3.0886f)
                close()
                // Second contour, wound like the first. It starts at (19.5, 6), arcs with radius
                // 4.5 round to (24, 10.5), then traces posts and rails between x 16 and 23 and y
                // 15 to 20, and finishes with a thinner inner arc back to its start.
                moveTo(19.5f, 6f)
                curveTo(21.9853f, 6f, 24f, 8.0147f, 24f, 10.5f)
                curveTo(24f, 11.6529f, 23.5533f, 12.3872f, 22.6807f, 12.7342f)
                curveTo(22.1064f, 12.9625f, 21.579f, 13.0092f, 20.2698f, 13.0042f)
                // The arc band ends near y = 13, and a stem from x 19 to 20 runs down from here to
                // the upper rail at y = 16.
                lineTo(20f, 13.0018f)
                lineTo(20f, 15.9998f)
                lineTo(21f, 15.9998f)
                lineTo(21f, 15.5f)
                // The half-unit rounded corners use control offsets of 0.2761 = 0.5 × 0.5523, the
                // usual cubic quarter-circle factor, which is why 0.2239 = 0.5 − 0.2761 recurs
                // through these paths.
                curveTo(21f, 15.2239f, 21.2239f, 15f, 21.5f, 15f)
                curveTo(21.7455f, 15f, 21.9496f, 15.1769f, 21.9919f, 15.4101f)
                lineTo(22f, 15.5f)
                lineTo(22f, 15.9998f)
                lineTo(22.5f, 16f)
                curveTo(22.7761f, 16f, 23f, 16.2239f, 23f, 16.5f)
                curveTo(23f, 16.7455f, 22.8231f, 16.9496f, 22.5899f, 16.9919f)
                lineTo(22.5f, 17f)
                lineTo(22f, 16.9998f)
                lineTo(22f, 17.9998f)
                lineTo(22.5f, 18f)
                curveTo(22.7761f, 18f, 23f, 18.2239f, 23f, 18.5f)
                curveTo(23f, 18.7455f, 22.8231f, 18.9496f, 22.5899f, 18.9919f)
                lineTo(22.5f, 19f)
                lineTo(22f, 18.9998f)
                lineTo(22f, 19.5f)
                curveTo(22f, 19.7761f, 21.7761f, 20f, 21.5f, 20f)
                curveTo(21.2545f, 20f, 21.0504f, 19.8231f, 21.0081f, 19.5899f)
                lineTo(21f, 19.5f)
                lineTo(21f, 18.9998f)
                lineTo(20f, 18.9998f)
                lineTo(20f, 19.5f)
                curveTo(20f, 19.7761f, 19.7761f, 20f, 19.5f, 20f)
                curveTo(19.2545f, 20f, 19.0504f, 19.8231f, 19.0081f, 19.5899f)
                lineTo(19f, 19.5f)
                lineTo(19f, 18.9998f)
                lineTo(18f, 18.9998f)
                lineTo(18f, 19.5f)
                curveTo(18f, 19.7761f, 17.7761f, 20f, 17.5f, 20f)
                curveTo(17.2545f, 20f, 17.0504f, 19.8231f, 17.0081f, 19.5899f)
                lineTo(17f, 19.5f)
                lineTo(17f, 18.9998f)
                lineTo(16.5f, 19f)
                curveTo(16.2239f, 19f, 16f, 18.7761f, 16f, 18.5f)
                curveTo(16f, 18.2545f, 16.1769f, 18.0504f, 16.4101f, 18.0081f)
                lineTo(16.5f, 18f)
                lineTo(17f, 17.9998f)
                lineTo(17f, 16.9998f)
                lineTo(16.5f, 17f)
                curveTo(16.2239f, 17f, 16f, 16.7761f, 16f, 16.5f)
                curveTo(16f, 16.2545f, 16.1769f, 16.0504f, 16.4101f, 16.0081f)
                lineTo(16.5f, 16f)
                lineTo(17f, 15.9998f)
                lineTo(17f, 15.5f)
                curveTo(17f, 15.2239f, 17.2239f, 15f, 17.5f, 15f)
                curveTo(17.7455f, 15f, 17.9496f, 15.1769f, 17.9919f, 15.4101f)
                lineTo(18f, 15.5f)
                lineTo(18f, 15.9998f)
                lineTo(19f, 15.9998f)
                lineTo(19f, 13.0008f)
                // A strip one unit high, along y 12 to 13, reaches left to x = 17 and then runs
                // back right to about (20.7, 12), where it joins the inner edge of the arc band.
                lineTo(17.5f, 13f)
                curveTo(17.2239f, 13f, 17f, 12.7761f, 17f, 12.5f)
                curveTo(17f, 12.2545f, 17.1769f, 12.0504f, 17.4101f, 12.0081f)
                lineTo(17.5f, 12f)
                lineTo(20.6968f, 12.0033f)
                lineTo(21.0902f, 11.9957f)
                curveTo(21.6881f, 11.9767f, 22.0142f, 11.923f, 22.3112f, 11.8049f)
                curveTo(22.7836f, 11.6171f, 23f, 11.2614f, 23f, 10.5f)
                curveTo(23f, 8.567f, 21.433f, 7f, 19.5373f, 6.9986f)
                // The inner arc returns from (23, 10.5) toward the start and turns at a rounded
                // tip near (15.5, 9). This makes the arc a band roughly one unit thick.
                curveTo(18.1241f, 7.1043f, 16.8695f, 7.9425f, 16.2308f, 9.2075f)
                curveTo(16.1063f, 9.454f, 15.8056f, 9.553f, 15.5591f, 9.4285f)
                curveTo(15.3126f, 9.304f, 15.2137f, 9.0033f, 15.3381f, 8.7568f)
                curveTo(16.1349f, 7.1788f, 17.6999f, 6.1333f, 19.5f, 6f)
                close()
                // Third contour, wound opposite to the first: the inner house outline from (8.5,
                // 4.2) down to the floor at y = 19. It cancels the outer fill and leaves a wall
                // about one unit thick.
                moveTo(8.5f, 4.2068f)
                lineTo(2f, 10.7058f)
                lineTo(2f, 19f)
                // This detour keeps the rectangle from x 5 to 9, above y = 12, out of the hole, so
                // that area stays filled.
                lineTo(5f, 18.9998f)
                lineTo(5f, 12.5f)
                curveTo(5f, 12.2545f, 5.1769f, 12.0504f, 5.4101f, 12.0081f)
                lineTo(5.5f, 12f)
                lineTo(8.5f, 12f)
                curveTo(8.7455f, 12f, 8.9496f, 12.1769f, 8.9919f, 12.4101f)
                lineTo(9f, 12.5f)
                lineTo(9f, 18.9998f)
                lineTo(15f, 19f)
                lineTo(15f, 10.7068f)
                lineTo(8.5f, 4.2068f)
                close()
                // Wound like the hole contour, this rectangle (x 6 to 8, y 13 to 19) cancels part
                // of that filled area, leaving a frame one unit wide around a hollow.
                moveTo(8f, 13f)
                lineTo(6f, 13f)
                lineTo(6f, 19f)
                lineTo(8f, 19f)
                lineTo(8f, 13f)
                close()
                // Both one-by-one squares, this one and the next, are wound against the fence
                // contour, so they cut the gaps between the rails at x 18 to 19 and x 20 to 21.
                moveTo(19f, 16.9998f)
                lineTo(18f, 16.9998f)
                lineTo(18f, 17.9998f)
                lineTo(19f, 17.9998f)
                lineTo(19f, 16.9998f)
                close()
                moveTo(21f, 16.9998f)
                lineTo(20f, 16.9998f)
                lineTo(20f, 17.9998f)
                lineTo(21f, 17.9998f)
                lineTo(21f, 16.9998f)
                close()
                // This rounded rectangle (x 10 to 13, y 11 to 15) lies inside the hole and is
                // wound like the outer outline. Its winding count goes from 0 to 1, so it fills.
                moveTo(12.5f, 11f)
                curveTo(12.7455f, 11f, 12.9496f, 11.1769f, 12.9919f, 11.4101f)
                lineTo(13f, 11.5f)
                lineTo(13f, 14.5f)
                curveTo(13f, 14.7455f, 12.8231f, 14.9496f, 12.5899f, 14.9919f)
                lineTo(12.5f, 15f)
                lineTo(10.5f, 15f)
                curveTo(10.2545f, 15f, 10.0504f, 14.8231f, 10.0081f, 14.5899f)
                lineTo(10f, 14.5f)
                lineTo(10f, 11.5f)
                curveTo(10f, 11.2545f, 10.1769f, 11.0504f, 10.4101f, 11.0081f)
                lineTo(10.5f, 11f)
                lineTo(12.5f, 11f)
                close()
                // Wound the other way, this contour hollows x 11 to 12, y 12 to 14 inside the
                // filled rectangle above.
                moveTo(12f, 12f)
                lineTo(11f, 12f)
                lineTo(11f, 14f)
                lineTo(12f, 14f)
                lineTo(12f, 12f)
                close()
                // Wound against the outer outline, this quadrilateral hollows the stub. Its
                // slanted bottom edge from (3, 8.29) to (4, 7.29) follows the roof slope.
                moveTo(4f, 6f)
                lineTo(3f, 6f)
                lineTo(3f, 8.2918f)
                lineTo(4f, 7.2918f)
                lineTo(4f, 6f)
                close()
            }
        }.build().also { _homeGarden24 = it }
        // The also block has just stored the built vector, so this returns that stored instance,
        // and later calls take the early return instead.
        return _homeGarden24!!
    }

/**
 * Starts null and is written only by the getter. The shown code never clears it, so after the
 * first build every read returns the same instance.
 */
private var _homeGarden24: ImageVector? = null
