/*
 * Builds a 32×32 truck with speed lines trailing to its left as a Compose ImageVector, cached in a
 * file-private field on the getter's first read. Four paths are emitted: one EvenOdd path for the
 * body, cab and wheels, then three NonZero rounded bars. The bars are separate paths, each filled
 * on its own, so they do not disturb the body's even-odd holes.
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

private var cachedIcon: ImageVector? = null

val ResourceHolder.`TruckFast32`: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        val icon = ImageVector. Builder(
            name = "TruckFast32",
        defaultWidth = 32.0f.dp,
        defaultHeight = 32.0f.dp,
        viewportWidth = 32.0f,
        viewportHeight = 32.0f).apply {
        // EvenOdd fills a point only when it lies inside an odd number of subpaths, so nested
        // subpaths alternate between solid and hollow whatever their direction. The two wheel
        // circles wind opposite ways, and the second matches the outline's direction, so under
        // NonZero that wheel would fill solid.
        path (
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeAlpha = 1.0f,
            fillAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd
        ) {
            // Body outline, a closed band 1 unit wide. The left wall at x 5..6 stops at y 11 and
            // resumes at y 18, leaving the gap where the speed lines sit. Offsets such as 5.224
            // and 5.776 round corners at radius 0.5, since 0.276 ≈ 0.5 × 0.5523.
            moveTo(6.5f, 8.0f)
            curveTo(5.672f, 8.0f, 5.0f, 8.672f, 5.0f, 9.5f)
            verticalLineTo(10.5f)
            curveTo(5.0f, 10.776f, 5.224f, 11.0f, 5.5f, 11.0f)
            curveTo(5.776f, 11.0f, 6.0f, 10.776f, 6.0f, 10.5f)
            verticalLineTo(9.5f)
            curveTo(6.0f, 9.224f, 6.224f, 9.0f, 6.5f, 9.0f)
            horizontalLineTo(18.5f)
            curveTo(18.776f, 9.0f, 19.0f, 9.224f, 19.0f, 9.5f)
            verticalLineTo(21.0f)
            // Arch over the rear wheel: from x 14.829 up through (12, 19) and down to x 9.171.
            // This is a radius-3 arc about (12, 22), matched below by the radius-3 curve through
            // (12, 25).
            horizontalLineTo(14.829f)
            curveTo(14.417f, 19.835f, 13.306f, 19.0f, 12.0f, 19.0f)
            curveTo(10.694f, 19.0f, 9.583f, 19.835f, 9.171f, 21.0f)
            horizontalLineTo(6.5f)
            curveTo(6.224f, 21.0f, 6.0f, 20.776f, 6.0f, 20.5f)
            verticalLineTo(18.5f)
            curveTo(6.0f, 18.224f, 5.776f, 18.0f, 5.5f, 18.0f)
            curveTo(5.224f, 18.0f, 5.0f, 18.224f, 5.0f, 18.5f)
            verticalLineTo(20.5f)
            curveTo(5.0f, 21.328f, 5.672f, 22.0f, 6.5f, 22.0f)
            horizontalLineTo(9.0f)
            curveTo(9.0f, 23.657f, 10.343f, 25.0f, 12.0f, 25.0f)
            curveTo(13.657f, 25.0f, 15.0f, 23.657f, 15.0f, 22.0f)
            horizontalLineTo(22.0f)
            curveTo(22.0f, 23.657f, 23.343f, 25.0f, 25.0f, 25.0f)
            curveTo(26.657f, 25.0f, 28.0f, 23.657f, 28.0f, 22.0f)
            horizontalLineTo(28.5f)
            // The cab's slanted front runs from (29.671, 15.914) to (26.191, 11.563). The top edge
            // then returns left to x = 20 and climbs back along the box wall.
            curveTo(29.328f, 22.0f, 30.0f, 21.328f, 30.0f, 20.5f)
            verticalLineTo(16.851f)
            curveTo(30.0f, 16.51f, 29.884f, 16.18f, 29.671f, 15.914f)
            lineTo(26.191f, 11.563f)
            curveTo(25.906f, 11.207f, 25.475f, 11.0f, 25.019f, 11.0f)
            horizontalLineTo(20.0f)
            verticalLineTo(9.5f)
            curveTo(20.0f, 8.672f, 19.328f, 8.0f, 18.5f, 8.0f)
            horizontalLineTo(6.5f)
            close()
            // Cab interior, which lies inside the body subpath, so even-odd makes it a hole and
            // leaves a 1-unit cab wall. Its lower edge arches over the front wheel in the same
            // way.
            moveTo(25.0f, 19.0f)
            curveTo(23.694f, 19.0f, 22.583f, 19.835f, 22.171f, 21.0f)
            horizontalLineTo(20.0f)
            verticalLineTo(12.0f)
            horizontalLineTo(25.019f)
            curveTo(25.171f, 12.0f, 25.315f, 12.069f, 25.41f, 12.188f)
            lineTo(28.89f, 16.538f)
            curveTo(28.961f, 16.627f, 29.0f, 16.737f, 29.0f, 16.851f)
            verticalLineTo(20.5f)
            curveTo(29.0f, 20.776f, 28.776f, 21.0f, 28.5f, 21.0f)
            horizontalLineTo(27.829f)
            curveTo(27.417f, 19.835f, 26.306f, 19.0f, 25.0f, 19.0f)
            close()
            // Rear wheel hub: a radius-2 circle about (12, 22), inside the radius-3 region formed
            // by the arch and the bottom curve. It therefore opens a hole and leaves a 1-unit
            // tyre.
            moveTo(10.0f, 22.0f)
            curveTo(10.0f, 20.895f, 10.895f, 20.0f, 12.0f, 20.0f)
            curveTo(13.105f, 20.0f, 14.0f, 20.895f, 14.0f, 22.0f)
            curveTo(14.0f, 23.105f, 13.105f, 24.0f, 12.0f, 24.0f)
            curveTo(10.895f, 24.0f, 10.0f, 23.105f, 10.0f, 22.0f)
            close()
            // Front wheel hub, radius 2 about (25, 22), hollowed the same way.
            moveTo(25.0f, 20.0f)
            curveTo(23.895f, 20.0f, 23.0f, 20.895f, 23.0f, 22.0f)
            curveTo(23.0f, 23.105f, 23.895f, 24.0f, 25.0f, 24.0f)
            curveTo(26.105f, 24.0f, 27.0f, 23.105f, 27.0f, 22.0f)
            curveTo(27.0f, 20.895f, 26.105f, 20.0f, 25.0f, 20.0f)
            close()
        }
        path (
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeAlpha = 1.0f,
            fillAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Middle speed line: a 5 × 1 bar from x 1 to 6 at y 14..15, with 0.5-radius ends.
            moveTo(1.5f, 14.0f)
            curveTo(1.224f, 14.0f, 1.0f, 14.224f, 1.0f, 14.5f)
            curveTo(1.0f, 14.776f, 1.224f, 15.0f, 1.5f, 15.0f)
            horizontalLineTo(5.5f)
            curveTo(5.776f, 15.0f, 6.0f, 14.776f, 6.0f, 14.5f)
            curveTo(6.0f, 14.224f, 5.776f, 14.0f, 5.5f, 14.0f)
            horizontalLineTo(1.5f)
            close()
        }
        path (
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeAlpha = 1.0f,
            fillAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Top speed line, at x 3..8 and y 12..13. It reaches into the gap in the body's left
            // wall.
            moveTo(3.0f, 12.5f)
            curveTo(3.0f, 12.224f, 3.224f, 12.0f, 3.5f, 12.0f)
            horizontalLineTo(7.5f)
            curveTo(7.776f, 12.0f, 8.0f, 12.224f, 8.0f, 12.5f)
            curveTo(8.0f, 12.776f, 7.776f, 13.0f, 7.5f, 13.0f)
            horizontalLineTo(3.5f)
            curveTo(3.224f, 13.0f, 3.0f, 12.776f, 3.0f, 12.5f)
            close()
        }
        path (
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeAlpha = 1.0f,
            fillAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Bottom speed line, at x 2..8 and y 16..17.
            moveTo(2.5f, 16.0f)
            curveTo(2.224f, 16.0f, 2.0f, 16.224f, 2.0f, 16.5f)
            curveTo(2.0f, 16.776f, 2.224f, 17.0f, 2.5f, 17.0f)
            horizontalLineTo(7.5f)
            curveTo(7.776f, 17.0f, 8.0f, 16.776f, 8.0f, 16.5f)
            curveTo(8.0f, 16.224f, 7.776f, 16.0f, 7.5f, 16.0f)
            horizontalLineTo(2.5f)
            close()
        }

    }.build ()
    cachedIcon = icon
    return icon
}

// Intentionally empty.
fun ResourceHolder.`TruckFastPreview32` () {
}
