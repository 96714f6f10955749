/*
 * Builds a 20-by-20 vector image on the first read of the extension property, keeps it in a
 * file-private variable, and returns that instance on every later read. The builder adds five
 * black, unstroked paths, each filled with the non-zero rule: a cup outline, a short vertical
 * stem, a base outline, and two side loops that mirror each other about x = 9.5. Each outline is a
 * closed outer subpath followed by an inner subpath wound the other way, which leaves a hole and
 * gives walls about 1 unit thick. The paths are separate, so where they overlap, such as the stem
 * over the cup and base, the same black is simply painted twice.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built once on first access, then reused.
private var _Trophy20: ImageVector? = null

/**
 * The getter never reads its receiver. The single top-level cache is shared by every
 * ResourceHolder receiver.
 */
val ResourceHolder.Trophy20: ImageVector
    get() {
        if (_Trophy20 != null) {
            return _Trophy20!!
        }
        // At the 20 dp default size one viewport unit is one dp. If the default size and the
        // viewport are changed apart from each other, the drawing is scaled by their ratio.
        _Trophy20 =
            ImageVector.Builder(
                name = "Trophy20",
                defaultWidth = 20.dp,
                defaultHeight =
                    20
                        .dp,

                viewportWidth =

                    20f,

                viewportHeight =

                    20f,
            )
                .apply {
                    // The cup's outer loop runs from x 5 to 14, with a flat top at y 2 and a
                    // rounded bottom that reaches (9.5, 13).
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

                            PathFillType.NonZero,
                    ) {
                        moveTo(5.0f, 2.5f)
                        curveTo(5.0f, 2.224f, 5.224f, 2.0f, 5.5f, 2.0f)
                        horizontalLineTo(13.5f)
                        curveTo(13.776f, 2.0f, 14.0f, 2.224f, 14.0f, 2.5f)
                        verticalLineTo(9.5f)
                        // The detour to (13.5, 9.5) comes back over the same straight segment,
                        // because the next curve has every control point equal to its end point
                        // (13.993, 9.582). It encloses no area and leaves the fill unchanged.
                        curveTo(14.0f, 9.528f, 13.998f, 9.555f, 13.993f, 9.582f)
                        lineTo(13.5f, 9.5f)
                        curveTo(13.993f, 9.582f, 13.993f, 9.582f, 13.993f, 9.582f)
                        // Steps of a few thousandths and short curves trace the lower-right bend
                        // down to the lowest point (9.5, 13) and back up the left side. This side
                        // mirrors the right one about x = 9.5; for example, 13.212 + 5.787 ≈ 19.
                        lineTo(13.993f, 9.583f)
                        lineTo(13.993f, 9.585f)
                        lineTo(13.992f, 9.589f)
                        lineTo(13.99f, 9.6f)
                        curveTo(13.988f, 9.609f, 13.986f, 9.62f, 13.983f, 9.634f)
                        curveTo(13.977f, 9.663f, 13.969f, 9.702f, 13.957f, 9.75f)
                        curveTo(13.932f, 9.847f, 13.894f, 9.98f, 13.837f, 10.139f)
                        curveTo(13.723f, 10.454f, 13.53f, 10.876f, 13.212f, 11.3f)
                        curveTo(12.563f, 12.165f, 11.42f, 13.0f, 9.5f, 13.0f)
                        curveTo(7.58f, 13.0f, 6.436f, 12.165f, 5.787f, 11.3f)
                        curveTo(5.469f, 10.876f, 5.276f, 10.454f, 5.162f, 10.139f)
                        curveTo(5.105f, 9.98f, 5.067f, 9.847f, 5.043f, 9.75f)
                        curveTo(5.031f, 9.702f, 5.022f, 9.663f, 5.017f, 9.634f)
                        curveTo(5.014f, 9.62f, 5.011f, 9.609f, 5.01f, 9.6f)
                        lineTo(5.008f, 9.589f)
                        lineTo(5.007f, 9.585f)
                        lineTo(5.007f, 9.583f)
                        // This is the same zero-area out-and-back detour as on the right side,
                        // here to (5.5, 9.5).
                        curveTo(5.007f, 9.583f, 5.007f, 9.582f, 5.5f, 9.5f)
                        lineTo(5.007f, 9.582f)
                        curveTo(5.002f, 9.555f, 5.0f, 9.528f, 5.0f, 9.5f)
                        verticalLineTo(2.5f)
                        close()
                        // The inner cut-out runs from x 6 to 13, with its top at y 3 and its
                        // bottom at (9.5, 12). Its shoelace sum is about −108 while the outer
                        // loop's is about +166, so under the non-zero rule this area stays empty.
                        // That leaves the cup wall 1 unit thick at the top, the sides and the
                        // bottom (13 − 12).
                        moveTo(6.0f, 9.451f)
                        curveTo(6.003f, 9.465f, 6.007f, 9.485f, 6.013f, 9.508f)
                        curveTo(6.03f, 9.575f, 6.059f, 9.676f, 6.103f, 9.799f)
                        curveTo(6.192f, 10.046f, 6.343f, 10.374f, 6.587f, 10.7f)
                        curveTo(7.063f, 11.335f, 7.92f, 12.0f, 9.5f, 12.0f)
                        curveTo(11.08f, 12.0f, 11.936f, 11.335f, 12.412f, 10.7f)
                        curveTo(12.657f, 10.374f, 12.808f, 10.046f, 12.897f, 9.799f)
                        curveTo(12.941f, 9.676f, 12.969f, 9.575f, 12.986f, 9.508f)
                        curveTo(12.992f, 9.485f, 12.997f, 9.465f, 13.0f, 9.451f)
                        verticalLineTo(3.0f)
                        horizontalLineTo(6.0f)
                        verticalLineTo(9.451f)
                        close()
                    }
                    // The stem is a 1-by-4 pill from (9, 12) to (10, 16) with rounded ends of
                    // radius 0.5. It overlaps the cup's bottom wall (y 12 to 13) and the top of
                    // the base (from y 15), so it connects the two.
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

                            PathFillType.NonZero,
                    ) {
                        moveTo(9.5f, 12.0f)
                        curveTo(9.776f, 12.0f, 10.0f, 12.224f, 10.0f, 12.5f)
                        verticalLineTo(15.5f)
                        curveTo(10.0f, 15.776f, 9.776f, 16.0f, 9.5f, 16.0f)
                        curveTo(9.224f, 16.0f, 9.0f, 15.776f, 9.0f, 15.5f)
                        verticalLineTo(12.5f)
                        curveTo(9.0f, 12.224f, 9.224f, 12.0f, 9.5f, 12.0f)
                        close()
                    }
                    // The base's outer loop has a curved top that peaks at (9.5, 15) and a flat
                    // bottom at y 18 between x 5.5 and 13.5.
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

                            PathFillType.NonZero,
                    ) {
                        moveTo(5.436f, 16.171f)
                        curveTo(6.017f, 15.507f, 7.201f, 15.0f, 9.5f, 15.0f)
                        curveTo(11.798f, 15.0f, 12.982f, 15.507f, 13.564f, 16.171f)
                        curveTo(13.857f, 16.506f, 13.97f, 16.853f, 14.004f, 17.125f)
                        curveTo(14.021f, 17.26f, 14.018f, 17.374f, 14.01f, 17.458f)
                        curveTo(14.007f, 17.501f, 14.002f, 17.536f, 13.997f, 17.564f)
                        curveTo(13.994f, 17.577f, 13.992f, 17.589f, 13.99f, 17.599f)
                        lineTo(13.987f, 17.612f)
                        lineTo(13.986f, 17.617f)
                        lineTo(13.985f, 17.619f)
                        lineTo(13.985f, 17.62f)
                        // This detour to (13.5, 17.5), and the one below to (5.5, 17.5), each go
                        // out and back along one straight segment, so they add nothing to the
                        // fill.
                        curveTo(13.985f, 17.62f, 13.985f, 17.621f, 13.5f, 17.5f)
                        lineTo(13.985f, 17.621f)
                        curveTo(13.929f, 17.844f, 13.729f, 18.0f, 13.5f, 18.0f)
                        horizontalLineTo(5.5f)
                        curveTo(5.27f, 18.0f, 5.07f, 17.844f, 5.015f, 17.621f)
                        lineTo(5.5f, 17.5f)
                        curveTo(5.015f, 17.621f, 5.014f, 17.62f, 5.014f, 17.62f)
                        lineTo(5.014f, 17.619f)
                        lineTo(5.014f, 17.617f)
                        lineTo(5.012f, 17.612f)
                        lineTo(5.01f, 17.599f)
                        curveTo(5.008f, 17.589f, 5.005f, 17.577f, 5.003f, 17.564f)
                        curveTo(4.998f, 17.536f, 4.993f, 17.501f, 4.989f, 17.458f)
                        curveTo(4.982f, 17.374f, 4.979f, 17.26f, 4.996f, 17.125f)
                        curveTo(5.03f, 16.853f, 5.143f, 16.506f, 5.436f, 16.171f)
                        close()
                        // The inner cut-out is flat at y 17 from x 6.069 to 12.93, arches up to
                        // (9.5, 16), and is wound opposite to the outer loop. This leaves the base
                        // as a band 1 unit thick at the top centre (15 to 16) and along the bottom
                        // (17 to 18).
                        moveTo(6.069f, 17.0f)
                        horizontalLineTo(12.93f)
                        curveTo(12.901f, 16.946f, 12.863f, 16.888f, 12.811f, 16.829f)
                        curveTo(12.517f, 16.493f, 11.701f, 16.0f, 9.5f, 16.0f)
                        curveTo(7.298f, 16.0f, 6.482f, 16.493f, 6.189f, 16.829f)
                        curveTo(6.137f, 16.888f, 6.098f, 16.946f, 6.069f, 17.0f)
                        close()
                    }
                    // The right loop's outer edge runs from the cup wall at x 13.5 out to about x
                    // 17.1, between y 4 and 10.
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

                            PathFillType.NonZero,
                    ) {
                        moveTo(17.095f, 5.281f)
                        curveTo(17.046f, 4.507f, 16.384f, 4.0f, 15.68f, 4.0f)
                        horizontalLineTo(13.5f)
                        curveTo(13.224f, 4.0f, 13.0f, 4.224f, 13.0f, 4.5f)
                        verticalLineTo(9.5f)
                        curveTo(13.0f, 9.776f, 13.224f, 10.0f, 13.5f, 10.0f)
                        curveTo(14.324f, 10.0f, 14.993f, 9.807f, 15.523f, 9.465f)
                        curveTo(16.053f, 9.123f, 16.411f, 8.654f, 16.649f, 8.152f)
                        curveTo(17.117f, 7.166f, 17.141f, 6.016f, 17.095f, 5.281f)
                        close()
                        // The inner cut-out spans x 14 to about 16.1 and y 5 to 8.968, and is
                        // wound opposite to the outer loop so it stays empty. Between x 13.5 and
                        // 14 the loop overlaps the cup's right wall (x 13 to 14).
                        moveTo(14.0f, 5.0f)
                        horizontalLineTo(15.68f)
                        curveTo(15.929f, 5.0f, 16.086f, 5.167f, 16.097f, 5.344f)
                        curveTo(16.139f, 6.026f, 16.104f, 6.969f, 15.746f, 7.723f)
                        curveTo(15.571f, 8.091f, 15.325f, 8.403f, 14.981f, 8.625f)
                        curveTo(14.731f, 8.786f, 14.412f, 8.912f, 14.0f, 8.968f)
                        verticalLineTo(5.0f)
                        close()
                    }
                    // The left loop mirrors the right one about x = 9.5. Each x here is 19 minus
                    // its counterpart (17.095 ↔ 1.905, 15.68 ↔ 3.32, 13.5 ↔ 5.5), and the y values
                    // are unchanged, so editing one loop without the other breaks the symmetry.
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

                            PathFillType.NonZero,
                    ) {
                        moveTo(1.905f, 5.281f)
                        curveTo(1.954f, 4.507f, 2.616f, 4.0f, 3.32f, 4.0f)
                        horizontalLineTo(5.5f)
                        curveTo(5.776f, 4.0f, 6.0f, 4.224f, 6.0f, 4.5f)
                        verticalLineTo(9.5f)
                        curveTo(6.0f, 9.776f, 5.776f, 10.0f, 5.5f, 10.0f)
                        curveTo(4.675f, 10.0f, 4.006f, 9.807f, 3.476f, 9.465f)
                        curveTo(2.947f, 9.123f, 2.589f, 8.654f, 2.35f, 8.152f)
                        curveTo(1.882f, 7.166f, 1.859f, 6.016f, 1.905f, 5.281f)
                        close()
                        // Mirroring reverses the direction of both subpaths alike, so this inner
                        // one still runs opposite its outer loop and remains a hole.
                        moveTo(5.0f, 5.0f)
                        horizontalLineTo(3.32f)
                        curveTo(3.07f, 5.0f, 2.914f, 5.167f, 2.903f, 5.344f)
                        curveTo(2.86f, 6.026f, 2.896f, 6.969f, 3.254f, 7.723f)
                        curveTo(3.428f, 8.091f, 3.674f, 8.403f, 4.019f, 8.625f)
                        curveTo(4.269f, 8.786f, 4.588f, 8.912f, 5.0f, 8.968f)
                        verticalLineTo(5.0f)
                        close()
                    }
                }
                .build()
        return _Trophy20!!
    }
