/*
 * Builds a 24-by-24 vector image from one opaque black path and exposes it as an extension
 * property on ResourceHolder, caching the result in the file-private cachedIcon. The getter
 * returns the cached value when present; otherwise it builds, stores and returns a new
 * ImageVector. The path draws two tick shapes with two bars beside each, then a rectangular frame
 * with a tab on top; under the NonZero rule, nested subpaths with reversed winding cut its
 * openings.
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

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

val ResourceHolder.Checklist24: ImageVector
    get() {
        // Each icon file declares its own private cachedIcon, so these caches never share a value.
        val cached = cachedIcon
        if (cached != null) {
            return cached
        }
        // One viewport unit equals one dp at the default 24-dp size; the drawn coordinates span x
        // 5 to 19 and y 3 to 21.
        val icon = ImageVector.Builder(
            name = "Checklist24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Stroke is null, so the stroke settings paint nothing; NonZero leaves empty any area
            // whose windings sum to zero.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Lower tick, spanning x 7.4 to 11.6 and y 13.5 to 17.6. It lies inside the
                // frame's opening, where the winding is zero, so it fills whichever way it runs.
                moveTo(11.2572f, 13.5713f)
                curveTo(11.4677f, 13.6975f, 11.5518f, 13.9542f, 11.4681f, 14.176f)
                lineTo(11.4287f, 14.2572f)
                lineTo(9.6287f, 17.2572f)
                curveTo(9.4658f, 17.5289f, 9.102f, 17.577f, 8.8737f, 17.3791f)
                lineTo(8.8096f, 17.3123f)
                lineTo(7.6096f, 15.8123f)
                curveTo(7.4371f, 15.5967f, 7.472f, 15.2821f, 7.6877f, 15.1096f)
                curveTo(7.8793f, 14.9562f, 8.1492f, 14.9668f, 8.328f, 15.1225f)
                lineTo(8.3904f, 15.1877f)
                lineTo(9.141f, 16.126f)
                lineTo(10.5713f, 13.7428f)
                curveTo(10.7133f, 13.506f, 11.0205f, 13.4292f, 11.2572f, 13.5713f)
                close()
                // Bars from x 13 to 16, one unit tall, at y 16 and y 14 beside the lower tick;
                // each is a pill with half-unit round ends.
                moveTo(15.5f, 16f)
                curveTo(15.7761f, 16f, 16f, 16.2239f, 16f, 16.5f)
                curveTo(16f, 16.7761f, 15.7761f, 17f, 15.5f, 17f)
                lineTo(13.5f, 17f)
                curveTo(13.2239f, 17f, 13f, 16.7761f, 13f, 16.5f)
                curveTo(13f, 16.2239f, 13.2239f, 16f, 13.5f, 16f)
                lineTo(15.5f, 16f)
                close()
                moveTo(15.5f, 14f)
                curveTo(15.7761f, 14f, 16f, 14.2239f, 16f, 14.5f)
                curveTo(16f, 14.7761f, 15.7761f, 15f, 15.5f, 15f)
                lineTo(13.5f, 15f)
                curveTo(13.2239f, 15f, 13f, 14.7761f, 13f, 14.5f)
                curveTo(13f, 14.2239f, 13.2239f, 14f, 13.5f, 14f)
                lineTo(15.5f, 14f)
                close()
                // The same tick shifted up exactly 5 units: every y here is the lower tick's y
                // minus 5, for example 13.5713 becomes 8.5713.
                moveTo(11.2572f, 8.5713f)
                curveTo(11.4677f, 8.6975f, 11.5518f, 8.9542f, 11.4681f, 9.176f)
                lineTo(11.4287f, 9.2572f)
                lineTo(9.6287f, 12.2572f)
                curveTo(9.4658f, 12.5289f, 9.102f, 12.577f, 8.8737f, 12.3791f)
                lineTo(8.8096f, 12.3123f)
                lineTo(7.6096f, 10.8123f)
                curveTo(7.4371f, 10.5967f, 7.472f, 10.2821f, 7.6877f, 10.1096f)
                curveTo(7.8793f, 9.9562f, 8.1492f, 9.9668f, 8.328f, 10.1225f)
                lineTo(8.3904f, 10.1877f)
                lineTo(9.141f, 11.126f)
                lineTo(10.5713f, 8.7428f)
                curveTo(10.7133f, 8.506f, 11.0205f, 8.4292f, 11.2572f, 8.5713f)
                close()
                // Bars beside the upper tick, at y 11 and y 9, also 5 units higher.
                moveTo(15.5f, 11f)
                curveTo(15.7761f, 11f, 16f, 11.2239f, 16f, 11.5f)
                curveTo(16f, 11.7761f, 15.7761f, 12f, 15.5f, 12f)
                lineTo(13.5f, 12f)
                curveTo(13.2239f, 12f, 13f, 11.7761f, 13f, 11.5f)
                curveTo(13f, 11.2239f, 13.2239f, 11f, 13.5f, 11f)
                lineTo(15.5f, 11f)
                close()
                moveTo(15.5f, 9f)
                curveTo(15.7761f, 9f, 16f, 9.2239f, 16f, 9.5f)
                curveTo(16f, 9.7761f, 15.7761f, 10f, 15.5f, 10f)
                lineTo(13.5f, 10f)
                curveTo(13.2239f, 10f, 13f, 9.7761f, 13f, 9.5f)
                curveTo(13f, 9.2239f, 13.2239f, 9f, 13.5f, 9f)
                lineTo(15.5f, 9f)
                close()
                // Clockwise outer edge: a rectangle from x 5 to 19 and y 4 to 21 with rounded
                // corners, plus a tab from x 9 to 15 rising to y 3.
                moveTo(14f, 3f)
                curveTo(14.5523f, 3f, 15f, 3.4477f, 15f, 4f)
                lineTo(18.5f, 4f)
                curveTo(18.7761f, 4f, 19f, 4.2239f, 19f, 4.5f)
                lineTo(19f, 20.5f)
                curveTo(19f, 20.7761f, 18.7761f, 21f, 18.5f, 21f)
                lineTo(5.5f, 21f)
                curveTo(5.2239f, 21f, 5f, 20.7761f, 5f, 20.5f)
                lineTo(5f, 4.5f)
                curveTo(5f, 4.2239f, 5.2239f, 4f, 5.5f, 4f)
                lineTo(9f, 4f)
                curveTo(9f, 3.4477f, 9.4477f, 3f, 10f, 3f)
                lineTo(14f, 3f)
                close()
                // Counter-clockwise, so it opens the area from x 6 to 18 and y 5 to 20, except for
                // a notch under the tab down to y 7 that keeps the tab solid.
                moveTo(9f, 5f)
                lineTo(6f, 5f)
                lineTo(6f, 20f)
                lineTo(18f, 20f)
                lineTo(18f, 5f)
                lineTo(15f, 5f)
                lineTo(15f, 6f)
                curveTo(15f, 6.5523f, 14.5523f, 7f, 14f, 7f)
                lineTo(10f, 7f)
                curveTo(9.4477f, 7f, 9f, 6.5523f, 9f, 6f)
                lineTo(9f, 5f)
                close()
                // Counter-clockwise hole from x 10 to 14 and y 4 to 6 inside the tab, leaving a
                // one-unit rim around it.
                moveTo(14f, 4f)
                lineTo(10f, 4f)
                lineTo(10f, 6f)
                lineTo(14f, 6f)
                lineTo(14f, 4f)
                close()
            }
        }.build()
        // Storing the vector here lets later reads return at the check above instead of
        // rebuilding.
        cachedIcon = icon
        return icon
    }
