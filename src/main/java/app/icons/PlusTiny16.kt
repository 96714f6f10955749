/*
 * Builds a 16 by 16 small plus sign as an ImageVector on first read and caches it in a private
 * file-level field shared by every ResourceHolder receiver. The path is both filled and stroked in
 * the same gray. Because of that, the 0.2-unit stroke adds about 0.1 beyond the outline on every
 * side.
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

public val ResourceHolder.PlusTiny16: ImageVector
    get() {
        if (_PlusTiny16 != null) {
                return _PlusTiny16!!
            }
        _PlusTiny16 = ImageVector.Builder(
                name = "PlusTiny16",
                defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp,
                viewportWidth = 16.0f,
                viewportHeight = 16.0f
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF444444)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFF444444)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.2f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The plus is centred at (8.2,8.2), the midpoint of 4.6 and 11.8. Each arm is
                    // 0.978 wide (7.711 to 8.689) and ends in a half-circle of radius 0.489; for
                    // example, the top end is centred at (8.2,5.089).
                    moveTo(8.2f, 4.6f)
                    curveTo(7.93f, 4.6f, 7.711f, 4.819f, 7.711f, 5.089f)
                    // verticalLineTo and horizontalLineTo take absolute coordinates, so each step
                    // walks one of the cross's inner corners at 7.711 and 8.689 in turn.
                    verticalLineTo(7.711f)
                    horizontalLineTo(5.089f)
                    curveTo(4.819f, 7.711f, 4.6f, 7.93f, 4.6f, 8.2f)
                    curveTo(4.6f, 8.47f, 4.819f, 8.689f, 5.089f, 8.689f)
                    horizontalLineTo(7.711f)
                    verticalLineTo(11.311f)
                    curveTo(7.711f, 11.581f, 7.93f, 11.8f, 8.2f, 11.8f)
                    curveTo(8.47f, 11.8f, 8.689f, 11.581f, 8.689f, 11.311f)
                    verticalLineTo(8.689f)
                    horizontalLineTo(11.311f)
                    curveTo(11.581f, 8.689f, 11.8f, 8.47f, 11.8f, 8.2f)
                    curveTo(11.8f, 7.93f, 11.581f, 7.711f, 11.311f, 7.711f)
                    horizontalLineTo(8.689f)
                    verticalLineTo(5.089f)
                    curveTo(8.689f, 4.819f, 8.47f, 4.6f, 8.2f, 4.6f)
                    close()
                }
            }.build()
        return _PlusTiny16!!
    }

/**
 * Null until the getter first builds the vector, then reused on every later read.
 */
private var _PlusTiny16: ImageVector? = null

// Intentionally empty.
public fun ResourceHolder.PlusTiny16Sample() {
}

// Intentionally empty.
private fun PlusTiny16Preview() {
}
