/*
 * Builds a 24 by 24 ImageVector once and then reuses it; the icon is a single black path of eight
 * closed subpaths filled with the NonZero rule. A circle of radius 10 and an opposite-running
 * circle of radius 9, both centred on (12,12), leave a ring 1 unit wide. Inside the ring sit a
 * rounded diagonal bar and two ovals, and each oval is paired with a smaller oval running the
 * other way, so only a band of it is filled. Holes come from winding direction, not even-odd
 * counting, so the point order in each subpath decides what gets filled. The built icon is kept in
 * a file-private variable read by the ResourceHolder extension getter.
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
 * File-private, so it does not clash with the same name in other files; it stays null until the
 * first read builds the icon.
 */
private var cachedIcon: ImageVector? = null

/**
 * Vektorowa ikona 24x24 dp, budowana przy pierwszym użyciu i zapamiętywana.
 */
val ResourceHolder.Promotion24: ImageVector
    get() {
        // The local copy lets the null check smart-cast the mutable top-level property, and a
        // stored icon is returned without touching the builder.
        val cached = cachedIcon
        if (cached != null) return cached

        // A 24 unit viewport with a 24 dp default size gives one path unit per dp at the default
        // size.
        return ImageVector.Builder(
            name = "Promotion24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // All subpaths share one path and therefore one winding count. The stroke is null, so
            // the stroke width, cap, join and miter values have no effect.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer circle has radius 10 and is drawn top, right, bottom, left, which is
                // clockwise on screen. The control value 17.5228 = 12 + 10 × 0.55228, the usual
                // control distance for approximating a quarter circle with one cubic.
                moveTo(12f, 2f)
                curveTo(
                    17.5228f,
                    2f,
                    22f,
                    6.4772f,
                    22f,
                    12f,
                )
                curveTo(
                    22f,
                    17.5228f,
                    17.5228f,
                    22f,
                    12f,
                    22f,
                )
                curveTo(
                    6.4772f,
                    22f,
                    2f,
                    17.5228f,
                    2f,
                    12f,
                )
                curveTo(
                    2f,
                    6.4772f,
                    6.4772f,
                    2f,
                    12f,
                    2f,
                )
                close()
                // The inner circle has radius 9 and runs top, left, bottom, right, the opposite
                // way, so inside it the windings cancel to 0 and leave a hole. Its controls use 9
                // × 0.55228 ≈ 4.9706, giving 16.9706 = 12 + 4.9706 and 7.0294 = 12 − 4.9706.
                moveTo(12f, 3f)
                curveTo(
                    7.0294f,
                    3f,
                    3f,
                    7.0294f,
                    3f,
                    12f,
                )
                curveTo(
                    3f,
                    16.9706f,
                    7.0294f,
                    21f,
                    12f,
                    21f,
                )
                curveTo(
                    16.9706f,
                    21f,
                    21f,
                    16.9706f,
                    21f,
                    12f,
                )
                curveTo(
                    21f,
                    7.0294f,
                    16.9706f,
                    3f,
                    12f,
                    3f,
                )
                close()
                // The diagonal bar starts at its rounded upper end near (14.3,7.3). It runs
                // clockwise, so inside the hole its area has winding 1 and is filled; none of the
                // inner shapes overlap one another, so no area gets a higher count.
                moveTo(14.31f, 7.336f)
                curveTo(
                    14.43f,
                    7.336f,
                    14.536f,
                    7.38f,
                    14.628f,
                    7.468f,
                )
                curveTo(
                    14.72f,
                    7.556f,
                    14.766f,
                    7.668f,
                    14.766f,
                    7.804f,
                )
                curveTo(
                    14.766f,
                    7.916f,
                    14.734f,
                    8.024f,
                    14.67f,
                    8.128f,
                )
                // The bar's right edge runs straight from (14.67,8.128) down to (10.17,15.892),
                // dropping 7.764 while moving 4.5 left.
                lineTo(10.170f, 15.892f)
                // Three cubics round the lower end through (9.702,16.204), the bar's lowest point,
                // and come back up to (9.342,15.412).
                curveTo(
                    10.058f,
                    16.100f,
                    9.902f,
                    16.204f,
                    9.702f,
                    16.204f,
                )
                curveTo(
                    9.582f,
                    16.204f,
                    9.476f,
                    16.160f,
                    9.384f,
                    16.072f,
                )
                curveTo(
                    9.292f,
                    15.984f,
                    9.246f,
                    15.872f,
                    9.246f,
                    15.736f,
                )
                curveTo(
                    9.246f,
                    15.624f,
                    9.278f,
                    15.516f,
                    9.342f,
                    15.412f,
                )
                // The left edge drops the same 7.764 over 4.488 units, nearly parallel to the
                // right edge, so the bar keeps an almost constant width.
                lineTo(13.830f, 7.648f)
                curveTo(
                    13.950f,
                    7.440f,
                    14.110f,
                    7.336f,
                    14.310f,
                    7.336f,
                )
                // The last cubic already reached the start (14.31,7.336), so close() adds no
                // visible edge.
                close()
                // The outer right oval spans x 12.858 to 17.034 and y 10.912 to 16.084. It is
                // traced top, right, bottom, left, which is clockwise.
                moveTo(14.946f, 10.912f)
                curveTo(
                    15.594f,
                    10.912f,
                    16.104f,
                    11.130f,
                    16.476f,
                    11.566f,
                )
                curveTo(
                    16.848f,
                    12.002f,
                    17.034f,
                    12.644f,
                    17.034f,
                    13.492f,
                )
                curveTo(
                    17.034f,
                    14.340f,
                    16.850f,
                    14.984f,
                    16.482f,
                    15.424f,
                )
                curveTo(
                    16.114f,
                    15.864f,
                    15.602f,
                    16.084f,
                    14.946f,
                    16.084f,
                )
                curveTo(
                    14.290f,
                    16.084f,
                    13.778f,
                    15.866f,
                    13.410f,
                    15.430f,
                )
                curveTo(
                    13.042f,
                    14.994f,
                    12.858f,
                    14.348f,
                    12.858f,
                    13.492f,
                )
                curveTo(
                    12.858f,
                    12.644f,
                    13.042f,
                    12.002f,
                    13.410f,
                    11.566f,
                )
                curveTo(
                    13.778f,
                    11.130f,
                    14.290f,
                    10.912f,
                    14.946f,
                    10.912f,
                )
                close()
                // The inner right oval runs top, left, bottom, right, against the outer one, so
                // its inside returns to winding 0. The band left filled is 0.816 thick at top and
                // bottom and about 1.06 at the sides.
                moveTo(14.946f, 11.728f)
                curveTo(
                    14.594f,
                    11.728f,
                    14.334f,
                    11.868f,
                    14.166f,
                    12.148f,
                )
                curveTo(
                    13.998f,
                    12.428f,
                    13.914f,
                    12.876f,
                    13.914f,
                    13.492f,
                )
                curveTo(
                    13.914f,
                    14.108f,
                    13.998f,
                    14.558f,
                    14.166f,
                    14.842f,
                )
                curveTo(
                    14.334f,
                    15.126f,
                    14.594f,
                    15.268f,
                    14.946f,
                    15.268f,
                )
                curveTo(
                    15.298f,
                    15.268f,
                    15.556f,
                    15.126f,
                    15.720f,
                    14.842f,
                )
                curveTo(
                    15.884f,
                    14.558f,
                    15.966f,
                    14.108f,
                    15.966f,
                    13.492f,
                )
                curveTo(
                    15.966f,
                    12.884f,
                    15.882f,
                    12.438f,
                    15.714f,
                    12.154f,
                )
                curveTo(
                    15.546f,
                    11.870f,
                    15.290f,
                    11.728f,
                    14.946f,
                    11.728f,
                )
                close()
                // The outer left oval spans x 6.978 to 11.142 and y 7.432 to 12.604, close to the
                // right oval's size. It is also clockwise.
                moveTo(9.054f, 7.432f)
                curveTo(
                    9.710f,
                    7.432f,
                    10.222f,
                    7.650f,
                    10.590f,
                    8.086f,
                )
                curveTo(
                    10.958f,
                    8.522f,
                    11.142f,
                    9.164f,
                    11.142f,
                    10.012f,
                )
                curveTo(
                    11.142f,
                    10.868f,
                    10.958f,
                    11.514f,
                    10.590f,
                    11.950f,
                )
                curveTo(
                    10.222f,
                    12.386f,
                    9.710f,
                    12.604f,
                    9.054f,
                    12.604f,
                )
                curveTo(
                    8.406f,
                    12.604f,
                    7.898f,
                    12.384f,
                    7.530f,
                    11.944f,
                )
                curveTo(
                    7.162f,
                    11.504f,
                    6.978f,
                    10.860f,
                    6.978f,
                    10.012f,
                )
                curveTo(
                    6.978f,
                    9.164f,
                    7.162f,
                    8.522f,
                    7.530f,
                    8.086f,
                )
                curveTo(
                    7.898f,
                    7.650f,
                    8.406f,
                    7.432f,
                    9.054f,
                    7.432f,
                )
                close()
                // The inner left oval runs counter-clockwise to cut the hole. The band is 0.828
                // thick at top (8.26 − 7.432), 0.816 at the bottom and 1.056 at each side.
                moveTo(9.054f, 8.26f)
                curveTo(
                    8.702f,
                    8.26f,
                    8.444f,
                    8.398f,
                    8.280f,
                    8.674f,
                )
                curveTo(
                    8.116f,
                    8.950f,
                    8.034f,
                    9.396f,
                    8.034f,
                    10.012f,
                )
                curveTo(
                    8.034f,
                    10.628f,
                    8.116f,
                    11.078f,
                    8.280f,
                    11.362f,
                )
                curveTo(
                    8.444f,
                    11.646f,
                    8.702f,
                    11.788f,
                    9.054f,
                    11.788f,
                )
                curveTo(
                    9.406f,
                    11.788f,
                    9.666f,
                    11.646f,
                    9.834f,
                    11.362f,
                )
                curveTo(
                    10.002f,
                    11.078f,
                    10.086f,
                    10.628f,
                    10.086f,
                    10.012f,
                )
                curveTo(
                    10.086f,
                    9.404f,
                    10.002f,
                    8.960f,
                    9.834f,
                    8.680f,
                )
                curveTo(
                    9.666f,
                    8.400f,
                    9.406f,
                    8.260f,
                    9.054f,
                    8.260f,
                )
                // This is the last subpath; build() after the apply block turns the collected
                // paths into the ImageVector that the getter stores and returns.
                close()
            }
        }.build().also { cachedIcon = it }
    }
