/*
 * Supplies a 32 by 32 dp vector image as an extension property on ResourceHolder, drawn as one
 * black filled path of nine closed subpaths. The getter first checks the file-level variable, and
 * only when it is empty runs ImageVector.Builder, adds the path, builds it and stores the result
 * through also before returning it. The shapes are two rings, a slanted bar running down to the
 * left ring, a bar joining the tops of the rings, a frame with a sloped right side, a plus sign
 * and a short bar.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built once on first access, then reused.
private var basketAdd32: ImageVector? = null

val ResourceHolder.BasketAdd32: ImageVector
    get() {
        // A stored vector short-circuits the builder; when the variable is null the code below
        // builds a new one and stores it.
        basketAdd32?.let { return it }
        // Default size 32 dp by 32 dp over a 32 by 32 viewport, so one path unit is one dp.
        return ImageVector.Builder("BasketAdd32", 32.dp, 32.dp, 32f, 32f).apply {
            // Opaque black fill with no stroke brush, so the stroke cap, join and alpha settings
            // draw nothing; the path's default non-zero winding rule decides which overlapping
            // subpaths are filled.
            path(fill = SolidColor(Color(0xff000000)), fillAlpha = 1f, strokeAlpha = 1f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter) {
                // Inner circle of the right ring, radius 2 around (22, 24), traced top, left,
                // bottom, right. Each quarter is a cubic Bezier whose control points sit 0.5523
                // times the radius from the on-curve point: 2 × 0.5523 = 1.1046, giving 22 −
                // 1.1046 = 20.8954.
                moveTo(22f, 22f)
                curveTo(20.8954f, 22f, 20f, 22.8954f, 20f, 24f)
                curveTo(20f, 25.1046f, 20.8954f, 26f, 22f, 26f)
                curveTo(23.1046f, 26f, 24f, 25.1046f, 24f, 24f)
                curveTo(24f, 22.8954f, 23.1046f, 22f, 22f, 22f)
                close()
                // Outer circle of the same ring, radius 3 (offset 3 × 0.5523 = 1.6569), traced
                // top, right, bottom, left, opposite to the inner one, so under non-zero winding
                // only the one-unit band between them is filled.
                moveTo(22f, 21f)
                curveTo(23.6569f, 21f, 25f, 22.3431f, 25f, 24f)
                curveTo(25f, 25.6569f, 23.6569f, 27f, 22f, 27f)
                curveTo(20.3431f, 27f, 19f, 25.6569f, 19f, 24f)
                curveTo(19f, 22.3431f, 20.3431f, 21f, 22f, 21f)
                close()
                // Left ring, the same pair of circles around (12, 24), here with the outer
                // radius-3 circle first; the order of the two subpaths does not change the fill.
                moveTo(12f, 21f)
                curveTo(13.6569f, 21f, 15f, 22.3431f, 15f, 24f)
                curveTo(15f, 25.6569f, 13.6569f, 27f, 12f, 27f)
                curveTo(10.3431f, 27f, 9f, 25.6569f, 9f, 24f)
                curveTo(9f, 22.3431f, 10.3431f, 21f, 12f, 21f)
                close()
                moveTo(12f, 22f)
                curveTo(10.8954f, 22f, 10f, 22.8954f, 10f, 24f)
                curveTo(10f, 25.1046f, 10.8954f, 26f, 12f, 26f)
                curveTo(13.1046f, 26f, 14f, 25.1046f, 14f, 24f)
                curveTo(14f, 22.8954f, 13.1046f, 22f, 12f, 22f)
                close()
                // Slanted bar about one unit wide: a rounded left end at (4, 5.5), the top edge to
                // (8.5, 5), then down 16 units for every 3.5 across to a rounded tip near (12,
                // 21.6), at the top of the left ring.
                moveTo(8.0976f, 6f)
                lineTo(4.5f, 6f)
                curveTo(4.2239f, 6f, 4f, 5.7761f, 4f, 5.5f)
                curveTo(4f, 5.2239f, 4.2239f, 5f, 4.5f, 5f)
                lineTo(8.5f, 5f)
                curveTo(8.735f, 5f, 8.9382f, 5.1636f, 8.9885f, 5.3932f)
                lineTo(12.4885f, 21.3932f)
                curveTo(12.5475f, 21.6629f, 12.3766f, 21.9294f, 12.1068f, 21.9884f)
                curveTo(11.8371f, 22.0475f, 11.5706f, 21.8766f, 11.5115f, 21.6068f)
                lineTo(8.0976f, 6f)
                close()
                // Rectangle from x 11.5 to 22 and y 21 to 22, joining the slanted bar's tip to the
                // right ring's top point (22, 21).
                moveTo(22f, 21f)
                lineTo(22f, 22f)
                lineTo(11.5f, 22f)
                lineTo(11.5f, 21f)
                lineTo(22f, 21f)
                close()
                // Frame: a rounded left end at (21, 8.5), the top edge to (25.5, 8), a right side
                // sloping 9 down per 2 across to (23.5, 18), the bottom edge to a rounded end at
                // (11, 17.5), then back along the inner side. The inner side keeps the same slope:
                // (24.8767 − 23.0989) / (17 − 9) = 1.7778 / 8 = 2 / 9.
                moveTo(21.5f, 9f)
                curveTo(21.2239f, 9f, 21f, 8.7761f, 21f, 8.5f)
                curveTo(21f, 8.2239f, 21.2239f, 8f, 21.5f, 8f)
                lineTo(25.5f, 8f)
                lineTo(25.5f, 8f)
                curveTo(25.8199f, 8f, 26.0575f, 8.2962f, 25.9881f, 8.6085f)
                lineTo(23.9881f, 17.6085f)
                curveTo(23.9373f, 17.8372f, 23.7344f, 18f, 23.5f, 18f)
                lineTo(11.5f, 18f)
                curveTo(11.2239f, 18f, 11f, 17.7761f, 11f, 17.5f)
                curveTo(11f, 17.2239f, 11.2239f, 17f, 11.5f, 17f)
                lineTo(23.0989f, 17f)
                lineTo(24.8767f, 9f)
                lineTo(21.5f, 9f)
                close()
                // Plus sign centred on (17.5, 11.5): arms one unit thick reaching 2.5 from the
                // centre, with rounded ends of radius 0.5.
                moveTo(17.5f, 9f)
                curveTo(17.7761f, 9f, 18f, 9.2239f, 18f, 9.5f)
                lineTo(18f, 11f)
                lineTo(19.5f, 11f)
                curveTo(19.7761f, 11f, 20f, 11.2239f, 20f, 11.5f)
                curveTo(20f, 11.7761f, 19.7761f, 12f, 19.5f, 12f)
                lineTo(18f, 12f)
                lineTo(18f, 13.5f)
                curveTo(18f, 13.7761f, 17.7761f, 14f, 17.5f, 14f)
                curveTo(17.2239f, 14f, 17f, 13.7761f, 17f, 13.5f)
                lineTo(17f, 12f)
                lineTo(15.5f, 12f)
                curveTo(15.2239f, 12f, 15f, 11.7761f, 15f, 11.5f)
                curveTo(15f, 11.2239f, 15.2239f, 11f, 15.5f, 11f)
                lineTo(17f, 11f)
                lineTo(17f, 9.5f)
                curveTo(17f, 9.2239f, 17.2239f, 9f, 17.5f, 9f)
                close()
                // Bar from x 9 to 14 at y 8 to 9, with half-circle ends of radius 0.5.
                moveTo(13.5f, 8f)
                curveTo(13.7761f, 8f, 14f, 8.2239f, 14f, 8.5f)
                curveTo(14f, 8.7761f, 13.7761f, 9f, 13.5f, 9f)
                lineTo(9.5f, 9f)
                curveTo(9.2239f, 9f, 9f, 8.7761f, 9f, 8.5f)
                curveTo(9f, 8.2239f, 9.2239f, 8f, 9.5f, 8f)
                lineTo(13.5f, 8f)
                close()
            }
        }.build().also { basketAdd32 = it }
    }
