/*
 * Builds a 32-by-32 vector image the first time the extension property is read, stores it in a
 * file-private variable, and returns that same instance on later reads. The builder adds one
 * black, unstroked path made of several closed subpaths: two rings, a slanted band, an outline
 * open on its left side, and a short horizontal bar. The path uses the non-zero fill rule, so each
 * inner circle is traced in the opposite direction to its outer circle, which cuts a hole in it.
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

// Built once on first access, then reused.
private var _Basket32: ImageVector? = null

/**
 * The getter never reads its receiver. The cache is one top-level variable, so every
 * ResourceHolder receiver gets the same ImageVector instance.
 */
val ResourceHolder.Basket32: ImageVector
    get() {
        // Once the variable is non-null the build is skipped, so the builder code below runs only
        // while the variable is still null.
        if (_Basket32 != null) {
            return _Basket32!!
        }
        // The default size equals the viewport, so at the default size one path unit is one dp.
        // Drawn at 64 dp, each unit scales to 2 dp.
        _Basket32 =
            ImageVector.Builder(
                name = "Basket32",
                defaultWidth = 32.dp,
                defaultHeight =
                    32
                        .dp,

                viewportWidth =

                    32f,

                viewportHeight =

                    32f,
            )
                .apply {
                    // With stroke set to null nothing is stroked, so the width, cap, join and
                    // miter values have no visible effect and only the black fill is drawn.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        stroke = null,
                        strokeLineWidth =
                            0.0f,

                        strokeLineCap =

                            DefaultStrokeLineCap,
                        strokeLineJoin =

                            DefaultStrokeLineJoin,
                        strokeLineMiter =

                            4.0f,

                        pathFillType =

                            DefaultFillType,
                    ) {
                        // The outer edge of the right ring is a circle of radius 3 centred at (22,
                        // 24), built from four cubic quarter-arcs. Their control offsets of 1.6569
                        // equal 3 × 0.5523, the usual constant for approximating a circle with
                        // cubics.
                        moveTo(22.0f, 21.0f)
                        curveTo(23.6569f, 21.0f, 25.0f, 22.3431f, 25.0f, 24.0f)
                        curveTo(25.0f, 25.6569f, 23.6569f, 27.0f, 22.0f, 27.0f)
                        curveTo(20.3431f, 27.0f, 19.0f, 25.6569f, 19.0f, 24.0f)
                        curveTo(19.0f, 22.3431f, 20.3431f, 21.0f, 22.0f, 21.0f)
                        close()
                        moveTo(12.0f, 21.0f)
                        curveTo(13.6569f, 21.0f, 15.0f, 22.3431f, 15.0f, 24.0f)
                        curveTo(15.0f, 25.6569f, 13.6569f, 27.0f, 12.0f, 27.0f)
                        curveTo(10.3431f, 27.0f, 9.0f, 25.6569f, 9.0f, 24.0f)
                        curveTo(9.0f, 22.3431f, 10.3431f, 21.0f, 12.0f, 21.0f)
                        close()
                        // This inner circle has radius 2 at the same centre (1.1046 = 2 × 0.5523)
                        // and is traced the other way. The shoelace sum is +36 for the outer loop
                        // and −16 for this one, so the non-zero rule leaves the middle empty and a
                        // ring 1 unit wide remains.
                        moveTo(22.0f, 22.0f)
                        curveTo(20.8954f, 22.0f, 20.0f, 22.8954f, 20.0f, 24.0f)
                        curveTo(20.0f, 25.1046f, 20.8954f, 26.0f, 22.0f, 26.0f)
                        curveTo(23.1046f, 26.0f, 24.0f, 25.1046f, 24.0f, 24.0f)
                        curveTo(24.0f, 22.8954f, 23.1046f, 22.0f, 22.0f, 22.0f)
                        close()
                        moveTo(12.0f, 22.0f)
                        curveTo(10.8954f, 22.0f, 10.0f, 22.8954f, 10.0f, 24.0f)
                        curveTo(10.0f, 25.1046f, 10.8954f, 26.0f, 12.0f, 26.0f)
                        curveTo(13.1046f, 26.0f, 14.0f, 25.1046f, 14.0f, 24.0f)
                        curveTo(14.0f, 22.8954f, 13.1046f, 22.0f, 12.0f, 22.0f)
                        close()
                        // This is a slanted band with a rounded tab at y 5 to 6. Both long edges
                        // rise 16 for every 3.5 across (8.9885→12.4885 over 5.3932→21.3932), so
                        // the band keeps one width down to its rounded end near (12, 22).
                        moveTo(8.0976f, 6.0f)
                        lineTo(4.5f, 6.0f)
                        curveTo(4.2239f, 6.0f, 4.0f, 5.7761f, 4.0f, 5.5f)
                        curveTo(4.0f, 5.2239f, 4.2239f, 5.0f, 4.5f, 5.0f)
                        lineTo(8.5f, 5.0f)
                        curveTo(8.735f, 5.0f, 8.9382f, 5.1636f, 8.9885f, 5.3932f)
                        lineTo(12.4885f, 21.3932f)
                        curveTo(12.5475f, 21.6629f, 12.3766f, 21.9294f, 12.1068f, 21.9884f)
                        curveTo(11.8371f, 22.0475f, 11.5706f, 21.8766f, 11.5115f, 21.6068f)
                        lineTo(8.0976f, 6.0f)
                        close()
                        // This outline is 1 unit wide, with rounded left ends at (9, 8.5) and (11,
                        // 17.5). Its right edges are parallel (2 over 9 outside, 1.7778 over 8
                        // inside). It has no left edge: the slanted band is near x 9.78 at y 9 and
                        // near x 11.64 at y 17.5, so the rounded ends rest on it.
                        moveTo(9.5f, 9.0f)
                        curveTo(9.2239f, 9.0f, 9.0f, 8.7761f, 9.0f, 8.5f)
                        curveTo(9.0f, 8.2239f, 9.2239f, 8.0f, 9.5f, 8.0f)
                        lineTo(25.5f, 8.0f)
                        curveTo(25.8199f, 8.0f, 26.0575f, 8.2962f, 25.9881f, 8.6085f)
                        lineTo(23.9881f, 17.6085f)
                        curveTo(23.9373f, 17.8372f, 23.7344f, 18.0f, 23.5f, 18.0f)
                        lineTo(11.5f, 18.0f)
                        curveTo(11.2239f, 18.0f, 11.0f, 17.7761f, 11.0f, 17.5f)
                        curveTo(11.0f, 17.2239f, 11.2239f, 17.0f, 11.5f, 17.0f)
                        lineTo(23.0989f, 17.0f)
                        lineTo(24.8767f, 9.0f)
                        lineTo(9.5f, 9.0f)
                        close()
                        // This rectangle is 10.5 by 1, spanning y 21 to 22 from x 11.5 to x 22. It
                        // lies above both inner holes, which start at y 22, so it only joins the
                        // ring tops and the end of the slanted band.
                        moveTo(11.5f, 22.0f)
                        lineTo(11.5f, 21.0f)
                        lineTo(22.0f, 21.0f)
                        lineTo(22.0f, 22.0f)
                        lineTo(11.5f, 22.0f)
                        close()
                    }
                }
                .build()
        // The shown code only ever stores a non-null value in this variable, so the !! does not
        // throw here.
        return _Basket32!!
    }
