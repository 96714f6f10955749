/*
 * Builds a 32-by-32 vector image from one opaque black path of six closed subpaths and exposes it
 * as an extension property on ResourceHolder. The getter returns the file-private cachedIcon when
 * it is set; otherwise it runs ImageVector.Builder, stores the result and returns it, so later
 * reads skip the builder. The path uses the NonZero fill rule, so its holes come from subpaths
 * wound opposite to the ones around them.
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

val ResourceHolder.Case32: ImageVector
    get() {
        // Reading the var into a local lets the null check smart-cast it, which a mutable
        // top-level property does not allow.
        val cached = cachedIcon
        if (cached != null) {
            return cached
        }
        // Viewport and default size are both 32, so one path unit draws as one dp; the coordinates
        // stay within 3 to 29.
        val icon = ImageVector.Builder(
            name = "Case32",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // Stroke is null, so the width, cap, join and miter values paint nothing; only the
            // fill draws.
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
                // A U-shaped band one unit thick: outer edges at x 5, x 27 and y 27, inner edges
                // at x 6, x 26 and y 26, with rounded ends at y 19.
                moveTo(26.5f, 19f)
                curveTo(26.746f, 19f, 26.95f, 19.177f, 26.992f, 19.41f)
                lineTo(27f, 19.5f)
                verticalLineTo(24.5f)
                curveTo(27f, 25.826f, 25.969f, 26.91f, 24.664f, 26.995f)
                lineTo(24.5f, 27f)
                horizontalLineTo(7.5f)
                curveTo(6.175f, 27f, 5.09f, 25.969f, 5.005f, 24.664f)
                lineTo(5f, 24.5f)
                verticalLineTo(19.5f)
                curveTo(5f, 19.224f, 5.224f, 19f, 5.5f, 19f)
                curveTo(5.745f, 19f, 5.95f, 19.177f, 5.992f, 19.41f)
                lineTo(6f, 19.5f)
                verticalLineTo(24.5f)
                curveTo(6f, 25.28f, 6.595f, 25.92f, 7.356f, 25.993f)
                lineTo(7.5f, 26f)
                horizontalLineTo(24.5f)
                curveTo(25.28f, 26f, 25.92f, 25.405f, 25.993f, 24.645f)
                lineTo(26f, 24.5f)
                verticalLineTo(19.5f)
                curveTo(26f, 19.224f, 26.224f, 19f, 26.5f, 19f)
                close()
                // Clockwise outline: a body from x 3 to 29 and y 7 to 18, a dome rising to y 3,
                // and a tab from x 12 to 20 hanging down to y 20.
                moveTo(16f, 3f)
                curveTo(18.563f, 3f, 20.693f, 4.739f, 20.97f, 7.0f)
                lineTo(26.5f, 7f)
                curveTo(27.826f, 7f, 28.91f, 8.032f, 28.995f, 9.336f)
                lineTo(29f, 9.5f)
                verticalLineTo(15.5f)
                curveTo(29f, 16.826f, 27.969f, 17.91f, 26.664f, 17.995f)
                lineTo(26.5f, 18f)
                horizontalLineTo(20f)
                verticalLineTo(18.5f)
                curveTo(20f, 19.28f, 19.405f, 19.92f, 18.645f, 19.993f)
                lineTo(18.5f, 20f)
                horizontalLineTo(13.5f)
                curveTo(12.672f, 20f, 12f, 19.328f, 12f, 18.5f)
                verticalLineTo(18f)
                horizontalLineTo(5.5f)
                curveTo(4.175f, 18f, 3.09f, 16.969f, 3.005f, 15.664f)
                lineTo(3f, 15.5f)
                verticalLineTo(9.5f)
                curveTo(3f, 8.175f, 4.032f, 7.09f, 5.336f, 7.005f)
                lineTo(5.5f, 7f)
                lineTo(11.03f, 7f)
                curveTo(11.307f, 4.739f, 13.437f, 3f, 16f, 3f)
                close()
                // This rectangle runs counter-clockwise, so it cancels the outline's winding and
                // opens a 6-by-3 window in the tab.
                moveTo(18.5f, 16f)
                horizontalLineTo(13.5f)
                curveTo(13.224f, 16f, 13f, 16.224f, 13f, 16.5f)
                verticalLineTo(18.5f)
                curveTo(13f, 18.776f, 13.224f, 19f, 13.5f, 19f)
                horizontalLineTo(18.5f)
                curveTo(18.776f, 19f, 19f, 18.776f, 19f, 18.5f)
                verticalLineTo(16.5f)
                curveTo(19f, 16.224f, 18.776f, 16f, 18.5f, 16f)
                close()
                // This 2-by-1 pill sits inside that window, where the winding is zero, so it is
                // filled again.
                moveTo(16.5f, 17f)
                curveTo(16.776f, 17f, 17f, 17.224f, 17f, 17.5f)
                curveTo(17f, 17.746f, 16.823f, 17.95f, 16.59f, 17.992f)
                lineTo(16.5f, 18f)
                horizontalLineTo(15.5f)
                curveTo(15.224f, 18f, 15f, 17.776f, 15f, 17.5f)
                curveTo(15f, 17.254f, 15.177f, 17.05f, 15.41f, 17.008f)
                lineTo(15.5f, 17f)
                horizontalLineTo(16.5f)
                close()
                // Counter-clockwise inner edge one unit inside the body, notched up to y 15
                // between x 12 and 20 so the tab keeps its frame.
                moveTo(26.5f, 8f)
                horizontalLineTo(5.5f)
                curveTo(4.72f, 8f, 4.08f, 8.595f, 4.007f, 9.356f)
                lineTo(4f, 9.5f)
                verticalLineTo(15.5f)
                curveTo(4f, 16.28f, 4.595f, 16.92f, 5.356f, 16.993f)
                lineTo(5.5f, 17f)
                horizontalLineTo(12f)
                verticalLineTo(16.5f)
                curveTo(12f, 15.72f, 12.595f, 15.08f, 13.356f, 15.007f)
                lineTo(13.5f, 15f)
                horizontalLineTo(18.5f)
                curveTo(19.328f, 15f, 20f, 15.672f, 20f, 16.5f)
                verticalLineTo(17f)
                horizontalLineTo(26.5f)
                curveTo(27.28f, 17f, 27.92f, 16.405f, 27.993f, 15.644f)
                lineTo(28f, 15.5f)
                verticalLineTo(9.5f)
                curveTo(28f, 8.72f, 27.405f, 8.08f, 26.645f, 8.007f)
                lineTo(26.5f, 8f)
                close()
                // Counter-clockwise, so it clears the dome from y 4 to 7 and leaves a one-unit
                // arch.
                moveTo(16f, 4f)
                curveTo(13.975f, 4f, 12.318f, 5.314f, 12.041f, 7f)
                horizontalLineTo(19.959f)
                curveTo(19.682f, 5.314f, 18.025f, 4f, 16f, 4f)
                close()
            }
        }.build()
        // Without this store the early return never fires, and every read rebuilds the path.
        cachedIcon = icon
        return icon
    }
