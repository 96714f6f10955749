/*
 * Builds a 32 by 32 black icon once and caches it in a file-private variable, returning that same
 * ImageVector on later calls. Its single path is centred at (16, 16) and uses EvenOdd fill. An
 * outer disc of radius about 12 has two half-discs of radius about 11 removed, split by a diagonal
 * gap. This leaves a ring about 1 unit wide crossed by a bar from lower left to upper right.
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

private fun initialize() {}

fun ResourceHolder.getCrossedCircle32(): ImageVector {
    val cached = cachedIcon
    if (cached != null) {
        return cached
    }

    val icon = ImageVector.Builder(
        name = "CrossedCircle32",
        defaultWidth = 32.dp,
        defaultHeight = 32.dp,
        viewportWidth = 32f,
        viewportHeight = 32f
    ).apply {
        // EvenOdd counts overlaps regardless of direction. The half-discs inside the outer disc
        // are enclosed twice and come out unpainted, while the ring and the gap between them are
        // enclosed once and are filled.
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd
        ) {
            moveTo(7.892f, 24.846f)
            curveTo(12.6f, 29.168f, 19.923f, 29.048f, 24.485f, 24.485f)
            curveTo(29.048f, 19.922f, 29.168f, 12.599f, 24.846f, 7.891f)
            lineTo(24.854f, 7.883f)
            lineTo(24.524f, 7.553f)
            curveTo(24.511f, 7.54f, 24.498f, 7.527f, 24.485f, 7.514f)
            curveTo(24.472f, 7.501f, 24.459f, 7.488f, 24.446f, 7.475f)
            lineTo(24.116f, 7.145f)
            lineTo(24.108f, 7.153f)
            curveTo(19.4f, 2.831f, 12.077f, 2.952f, 7.515f, 7.514f)
            curveTo(2.952f, 12.077f, 2.832f, 19.4f, 7.154f, 24.108f)
            lineTo(7.146f, 24.116f)
            lineTo(7.884f, 24.854f)
            lineTo(7.892f, 24.846f)
            close()
            // First half-disc, cut by the chord x + y ≈ 32.74. The next one is cut by x + y ≈
            // 31.26, so the bar between them is about (32.74 − 31.26) / √2 ≈ 1.04 units wide.
            moveTo(8.63f, 24.107f)
            curveTo(12.93f, 28.022f, 19.592f, 27.902f, 23.747f, 23.747f)
            curveTo(27.903f, 19.592f, 28.023f, 12.93f, 24.108f, 8.63f)
            lineTo(8.63f, 24.107f)
            close()
            moveTo(7.892f, 23.369f)
            lineTo(23.37f, 7.892f)
            curveTo(19.07f, 3.977f, 12.408f, 4.097f, 8.253f, 8.252f)
            curveTo(4.097f, 12.407f, 3.977f, 19.069f, 7.892f, 23.369f)
            close()
        }
    }.build()

    cachedIcon = icon
    return icon
}

private fun preload(resourceHolder: ResourceHolder) {}
