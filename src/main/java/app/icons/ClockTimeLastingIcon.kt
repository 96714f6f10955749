/*
 * Builds the 24 dp ClockTimeLasting24 image on first read and caches it for all later reads on any
 * ResourceHolder. Its one black path has three closed subpaths: a small three-cornered shape with
 * rounded corners near the upper left, a ring one unit thick between radii 8.5 and 9.5 around
 * (12.5, 12.5) that leaves a gap between (6.0, 5.6) and the top, and an L-shaped bar running from
 * (12.5, 7) down to (12.5, 14) and right to (17, 14).
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * File-private cache, null until the first read.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.ClockTimeLasting24: ImageVector
    get() {
        // Copied into a local so the null check can smart-cast it.
        var icon = cachedIcon
        if (icon != null) return icon
        icon = ImageVector.Builder(
            name = "ClockTimeLasting24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            path(
                name = "",
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4f
            ) {
                moveTo(7.9642f, 5.6857f)
                lineTo(6.9642f, 8.1857f)
                curveTo(6.8309f, 8.519f, 6.4003f, 8.6074f, 6.1464f, 8.3536f)
                lineTo(4.1464f, 6.3536f)
                curveTo(3.8589f, 6.066f, 4.0166f, 5.5737f, 4.4178f, 5.5068f)
                lineTo(7.4178f, 5.0068f)
                curveTo(7.8023f, 4.9427f, 8.109f, 5.3238f, 7.9642f, 5.6857f)
                close()
                moveTo(6.0121f, 5.5604f)
                curveTo(6.2138f, 5.3718f, 6.5302f, 5.3823f, 6.7189f, 5.584f)
                curveTo(6.9075f, 5.7857f, 6.8969f, 6.1021f, 6.6952f, 6.2907f)
                curveTo(4.987f, 7.8884f, 4.0f, 10.1146f, 4.0f, 12.5f)
                // Inner edge of the ring: control offset 4.6944 is 8.5 times about 0.5523, so each
                // curve is a quarter circle of radius 8.5.
                curveTo(4.0f, 17.1944f, 7.8056f, 21.0f, 12.5f, 21.0f)
                curveTo(17.1944f, 21.0f, 21.0f, 17.1944f, 21.0f, 12.5f)
                curveTo(21.0f, 7.8056f, 17.1944f, 4.0f, 12.5f, 4.0f)
                curveTo(12.2239f, 4.0f, 12.0f, 3.7761f, 12.0f, 3.5f)
                curveTo(12.0f, 3.2239f, 12.2239f, 3.0f, 12.5f, 3.0f)
                // Outer edge: 5.2467 is 9.5 times about 0.5523, giving radius 9.5 and a ring width
                // of 1.
                curveTo(17.7467f, 3.0f, 22.0f, 7.2533f, 22.0f, 12.5f)
                curveTo(22.0f, 17.7467f, 17.7467f, 22.0f, 12.5f, 22.0f)
                curveTo(7.2533f, 22.0f, 3.0f, 17.7467f, 3.0f, 12.5f)
                curveTo(3.0f, 9.8349f, 4.1038f, 7.3452f, 6.0121f, 5.5604f)
                close()
                moveTo(13.0f, 13.0f)
                lineTo(16.5f, 13.0f)
                curveTo(16.7761f, 13.0f, 17.0f, 13.2239f, 17.0f, 13.5f)
                curveTo(17.0f, 13.7761f, 16.7761f, 14.0f, 16.5f, 14.0f)
                lineTo(12.5f, 14.0f)
                curveTo(12.2239f, 14.0f, 12.0f, 13.7761f, 12.0f, 13.5f)
                // Left side of the bar, one unit wide from x 12 to 13, with half-unit rounded
                // ends.
                lineTo(12.0f, 7.5f)
                curveTo(12.0f, 7.2239f, 12.2239f, 7.0f, 12.5f, 7.0f)
                curveTo(12.7761f, 7.0f, 13.0f, 7.2239f, 13.0f, 7.5f)
                lineTo(13.0f, 13.0f)
                close()
            }
        }.build()
        cachedIcon = icon
        return icon
    }
