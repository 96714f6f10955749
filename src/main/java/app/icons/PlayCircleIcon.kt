/*
 * Builds the PlayCircle24 vector on first read of this ResourceHolder extension property and
 * caches it in the file-private cachedIcon. Two black paths are drawn in order: a ring of width 1
 * centred on (12, 12), and, inside the ring's opening, a right-pointing triangle with rounded
 * corners.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.PlayCircle24: ImageVector
    get() {
        cachedIcon?.let {
            return it
        }
        return ImageVector.Builder(
            name = "PlayCircle24",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd fill over two circles about (12, 12), radius 9 and then radius 10, leaves
            // the inner disc unpainted, so only the one-unit band between them shows.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(12f, 3f)
                curveTo(7.029f, 3.0f, 3.0f, 7.029f, 3.0f, 12.0f)
                curveTo(3.0f, 16.971f, 7.029f, 21.0f, 12.0f, 21.0f)
                curveTo(16.971f, 21.0f, 21.0f, 16.971f, 21.0f, 12.0f)
                curveTo(21.0f, 7.029f, 16.971f, 3.0f, 12.0f, 3.0f)
                close()

                moveTo(2f, 12f)
                curveTo(2.0f, 6.477f, 6.477f, 2.0f, 12.0f, 2.0f)
                curveTo(17.523f, 2.0f, 22.0f, 6.477f, 22.0f, 12.0f)
                curveTo(22.0f, 17.523f, 17.523f, 22.0f, 12.0f, 22.0f)
                curveTo(6.477f, 22.0f, 2.0f, 17.523f, 2.0f, 12.0f)
                close()
            }
            // A separate path using the default fill rule. The triangle lies within the ring's
            // empty disc, so the two paths do not overlap.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f
            ) {
                // The left edge runs along x 10 from y 8.467 to 15.533, and the tip sits near
                // (15.836, 12). Each corner is a short curve rather than a sharp vertex.
                moveTo(10f, 8.467f)
                verticalLineTo(15.533f)
                curveTo(10.0f, 15.733f, 10.222f, 15.852f, 10.389f, 15.741f)
                lineTo(15.688f, 12.208f)
                curveTo(15.836f, 12.109f, 15.836f, 11.891f, 15.688f, 11.792f)
                lineTo(10.389f, 8.259f)
                curveTo(10.222f, 8.148f, 10.0f, 8.267f, 10.0f, 8.467f)
                close()
            }
        }.build().also { cachedIcon = it }
    }

private var cachedIcon: ImageVector? = null
