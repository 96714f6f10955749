/*
 * Supplies a 20 by 20 ImageVector holding a single black pill shape through the ResourceHolder
 * extension below. The icon is built on the first read and kept in a file-private variable, so
 * later reads return that same object.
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

/**
 * Vektorowa ikona 20x20 dp, budowana przy pierwszym użyciu i zapamiętywana.
 */
val ResourceHolder.Minus20: ImageVector
    get() {
        // The local copy lets the null check smart-cast; a stored icon skips the builder entirely.
        val cached = cachedIcon
        if (cached != null) return cached

        return ImageVector.Builder(
            name = "Minus20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The pill spans x 5–16 and y 9–10. Each end is two cubic quarter curves whose
                // control points sit 0.2761 (0.5 × 0.5523) from their end points, forming a half
                // circle of radius 0.5.
                moveTo(15.5f, 9f)
                curveTo(15.7761f, 9f, 16f, 9.2239f, 16f, 9.5f)
                curveTo(16f, 9.7761f, 15.7761f, 10f, 15.5f, 10f)
                lineTo(5.5f, 10f)
                curveTo(5.2239f, 10f, 5f, 9.7761f, 5f, 9.5f)
                curveTo(5f, 9.2239f, 5.2239f, 9f, 5.5f, 9f)
                lineTo(15.5f, 9f)
                close()
            }
        }.build().also { cachedIcon = it }
    }
