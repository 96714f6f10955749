/*
 * Builds and caches, on the first read, a 32 by 32 dp image from one black path with two filled
 * subpaths: an upward arrow with a 45-degree head and a shaft, and an open-topped tray below it.
 * Both are closed bands about one unit wide with rounded ends, so neither subpath relies on the
 * other to cut holes.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * The receiver is unused, so every holder gets the same cached vector.
 */
public val ResourceHolder.Upload32: ImageVector
    get() {
        // A non-null cache means the builder has already run.
        if (_Upload32 != null) {
            return _Upload32!!
        }
        _Upload32 = Builder(name = "Upload32", defaultWidth = 32.0.dp, defaultHeight =
                32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            // Here the fill type is set to NonZero directly. Because stroke is null, strokeAlpha
            // and the other stroke settings change nothing that is drawn.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // The arrow tip is rounded around (16.5, 3.5) and its arms end near (23.85, 10.85)
                // and (9.15, 10.85). verticalLineTo keeps the current x, so the shaft's right edge
                // runs from (17, 4.707) to (17, 22.5) and ends in a rounded cap.
                moveTo(16.146f, 3.146f)
                curveTo(16.342f, 2.951f, 16.658f, 2.951f, 16.854f, 3.146f)
                lineTo(23.854f, 10.146f)
                curveTo(24.049f, 10.342f, 24.049f, 10.658f, 23.854f, 10.854f)
                curveTo(23.658f, 11.049f, 23.342f, 11.049f, 23.146f, 10.854f)
                lineTo(17.0f, 4.707f)
                verticalLineTo(22.5f)
                curveTo(17.0f, 22.776f, 16.776f, 23.0f, 16.5f, 23.0f)
                curveTo(16.224f, 23.0f, 16.0f, 22.776f, 16.0f, 22.5f)
                verticalLineTo(4.707f)
                lineTo(9.854f, 10.854f)
                curveTo(9.658f, 11.049f, 9.342f, 11.049f, 9.146f, 10.854f)
                curveTo(8.951f, 10.658f, 8.951f, 10.342f, 9.146f, 10.146f)
                lineTo(16.146f, 3.146f)
                close()
                // The tray is a U shape from x 4 to 29, with its bottom edge between y 27 and 28
                // and its side tops rounded at y 19. The outer corners have radius 1.5 (control
                // offset 0.828 ≈ 0.5523 × 1.5), and the inner corners have radius 0.5.
                moveTo(4.5f, 19.0f)
                curveTo(4.776f, 19.0f, 5.0f, 19.224f, 5.0f, 19.5f)
                verticalLineTo(26.5f)
                curveTo(5.0f, 26.776f, 5.224f, 27.0f, 5.5f, 27.0f)
                horizontalLineTo(27.5f)
                curveTo(27.776f, 27.0f, 28.0f, 26.776f, 28.0f, 26.5f)
                verticalLineTo(19.5f)
                curveTo(28.0f, 19.224f, 28.224f, 19.0f, 28.5f, 19.0f)
                curveTo(28.776f, 19.0f, 29.0f, 19.224f, 29.0f, 19.5f)
                verticalLineTo(26.5f)
                curveTo(29.0f, 27.328f, 28.328f, 28.0f, 27.5f, 28.0f)
                horizontalLineTo(5.5f)
                curveTo(4.672f, 28.0f, 4.0f, 27.328f, 4.0f, 26.5f)
                verticalLineTo(19.5f)
                curveTo(4.0f, 19.224f, 4.224f, 19.0f, 4.5f, 19.0f)
                close()
            }
        }
        .build()
        // `!!` is required because the mutable top-level cache is not smart-cast after assignment.
        return _Upload32!!
    }

private var _Upload32: ImageVector? = null

private fun Preview() {
}
