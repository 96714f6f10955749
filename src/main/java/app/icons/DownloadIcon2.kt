/*
 * Builds a 32 by 32 opaque black icon of a downward arrow over an open-topped tray and caches it
 * in the file-private cachedIcon, so only the first getDownloadIcon call runs the builder. The
 * arrow and the tray are two separate path calls with identical fill settings, and their areas do
 * not overlap.
 */
@file:JvmName("DownloadIcon2")

package app.icons

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

fun ResourceHolder.getDownloadIcon(): ImageVector {
    // A non-null cachedIcon skips the builder; otherwise also() stores the built vector and it is
    // returned.
    return cachedIcon ?: ImageVector.Builder(
        name = "Download32",
        defaultWidth = 32.dp,
        defaultHeight = 32.dp,
        viewportWidth = 32f,
        viewportHeight = 32f
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType
        ) {
            // The arrow is traced as one outline. The shaft is the strip from x 16 to 17, running
            // from y 3.5 down to 21.293. Each head is a diagonal band with a half-round cap, such
            // as the curves from (10.854, 16.146) around to (10.146, 16.854).
            moveTo(17f, 3.5f)
            curveTo(17f, 3.224f, 16.776f, 3f, 16.5f, 3f)
            curveTo(16.224f, 3f, 16f, 3.224f, 16f, 3.5f)
            verticalLineTo(21.293f)
            lineTo(10.854f, 16.146f)
            curveTo(10.658f, 15.951f, 10.342f, 15.951f, 10.146f, 16.146f)
            curveTo(9.951f, 16.342f, 9.951f, 16.658f, 10.146f, 16.854f)
            // The curve to (16.854, 22.854) rounds the tip. The shaft axis, x = 16.5, is also the
            // tray's centre, (4 + 29) / 2.
            lineTo(16.146f, 22.854f)
            curveTo(16.342f, 23.049f, 16.658f, 23.049f, 16.854f, 22.854f)
            lineTo(22.854f, 16.854f)
            curveTo(23.049f, 16.658f, 23.049f, 16.342f, 22.854f, 16.146f)
            curveTo(22.658f, 15.951f, 22.342f, 15.951f, 22.146f, 16.146f)
            lineTo(17f, 21.293f)
            verticalLineTo(3.5f)
            close()
        }
        // The tray is a U-shaped band one unit thick. Its outer edge runs from x 4 to 29 with the
        // bottom at y 28, and its inner edge from x 5 to 28 with the bottom at y 27. The top ends
        // are rounded at y 19.5, and the bottom corners have radius 1.5 outside and 0.5 inside.
        path(
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType
        ) {
            moveTo(5f, 19.5f)
            curveTo(5f, 19.224f, 4.776f, 19f, 4.5f, 19f)
            curveTo(4.224f, 19f, 4f, 19.224f, 4f, 19.5f)
            verticalLineTo(26.5f)
            curveTo(4f, 27.328f, 4.672f, 28f, 5.5f, 28f)
            horizontalLineTo(27.5f)
            curveTo(28.328f, 28f, 29f, 27.328f, 29f, 26.5f)
            verticalLineTo(19.5f)
            curveTo(29f, 19.224f, 28.776f, 19f, 28.5f, 19f)
            curveTo(28.224f, 19f, 28f, 19.224f, 28f, 19.5f)
            verticalLineTo(26.5f)
            curveTo(28f, 26.776f, 27.776f, 27f, 27.5f, 27f)
            horizontalLineTo(5.5f)
            curveTo(5.224f, 27f, 5f, 26.776f, 5f, 26.5f)
            verticalLineTo(19.5f)
            close()
        }
    }.build().also { cachedIcon = it }
}
