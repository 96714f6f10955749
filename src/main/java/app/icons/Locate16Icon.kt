/*
 * Builds and caches a 16-unit vector made of one filled path. Four arms one unit wide meet a disc
 * of radius 6 around (8, 8), followed by circles of radius 5, 3 and 2 that alternate winding
 * direction. Under the NonZero rule this leaves a ring between radii 5 and 6, a ring between 2 and
 * 3, and an empty centre. The getter returns the cached vector when present and otherwise builds
 * and stores it first.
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

public val ResourceHolder.locate16: ImageVector
    get() {
        // The mutable top-level var cannot be smart-cast after the null check, hence the !!.
        if (_locate16 != null) return _locate16!!

        // 16 viewport units at 16 dp gives one unit per dp at default size.
        val builder = ImageVector.Builder(
            name = "Locate16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        )
        builder.apply {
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
                // Outer contour: the arms (x or y from 7.5 to 8.5) reach the viewport edges with
                // half-unit rounded tips. Between the arms the curves are radius-6 arcs; for
                // example, (8.5, 2.02) lies √(0.5² + 5.98²) ≈ 6 from the centre.
                moveTo(8f, 0f)
                curveTo(8.2761f, -0f, 8.5f, 0.2239f, 8.5f, 0.5f)
                lineTo(8.5009f, 2.0206f)
                curveTo(11.4154f, 2.2615f, 13.7391f, 4.5855f, 13.9795f, 7.5001f)
                lineTo(15.5f, 7.5f)
                curveTo(15.7761f, 7.5f, 16f, 7.7239f, 16f, 8f)
                curveTo(16f, 8.2761f, 15.7761f, 8.5f, 15.5f, 8.5f)
                lineTo(13.9794f, 8.5009f)
                curveTo(13.7385f, 11.4151f, 11.4151f, 13.7385f, 8.5009f, 13.9794f)
                lineTo(8.5f, 15.5f)
                curveTo(8.5f, 15.7761f, 8.2761f, 16f, 8f, 16f)
                curveTo(7.7239f, 16f, 7.5f, 15.7761f, 7.5f, 15.5f)
                lineTo(7.5001f, 13.9795f)
                curveTo(4.5855f, 13.7391f, 2.2615f, 11.4154f, 2.0206f, 8.5009f)
                lineTo(0.5f, 8.5f)
                curveTo(0.2239f, 8.5f, 0f, 8.2761f, 0f, 8f)
                curveTo(-0f, 7.7239f, 0.2239f, 7.5f, 0.5f, 7.5f)
                lineTo(2.0205f, 7.5001f)
                curveTo(2.261f, 4.5851f, 4.5851f, 2.261f, 7.5001f, 2.0205f)
                lineTo(7.5f, 0.5f)
                curveTo(7.5f, 0.2239f, 7.7239f, 0f, 8f, 0f)
                close()
                // Circle of radius 5 about (8, 8), with each control point 5 × 0.5523 ≈ 2.7614
                // from an endpoint, giving 5.2386. It runs top, left, bottom, right, against the
                // outer contour, so it cuts the disc down to a one-unit ring.
                moveTo(8f, 3f)
                curveTo(5.2386f, 3f, 3f, 5.2386f, 3f, 8f)
                curveTo(3f, 10.7614f, 5.2386f, 13f, 8f, 13f)
                curveTo(10.7614f, 13f, 13f, 10.7614f, 13f, 8f)
                curveTo(13f, 5.2386f, 10.7614f, 3f, 8f, 3f)
                close()
                // Radius 3, wound like the outer contour, so it refills the area inside the hole.
                moveTo(8f, 5f)
                curveTo(9.6569f, 5f, 11f, 6.3431f, 11f, 8f)
                curveTo(11f, 9.6569f, 9.6569f, 11f, 8f, 11f)
                curveTo(6.3431f, 11f, 5f, 9.6569f, 5f, 8f)
                curveTo(5f, 6.3431f, 6.3431f, 5f, 8f, 5f)
                close()
                // Radius 2, wound against it again, leaving a hollow centre of diameter 4.
                moveTo(8f, 6f)
                curveTo(6.8954f, 6f, 6f, 6.8954f, 6f, 8f)
                curveTo(6f, 9.1046f, 6.8954f, 10f, 8f, 10f)
                curveTo(9.1046f, 10f, 10f, 9.1046f, 10f, 8f)
                curveTo(10f, 6.8954f, 9.1046f, 6f, 8f, 6f)
                close()
            }
        }.build().also { _locate16 = it }
        return _locate16!!
    }

/**
 * Shared by every ResourceHolder receiver, set only by the getter and never cleared in this code.
 */
private var _locate16: ImageVector? = null
