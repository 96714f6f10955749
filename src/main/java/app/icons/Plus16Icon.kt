/*
 * Builds a 16 by 16 plus sign as a Compose ImageVector on the first read of ResourceHolder.Plus16,
 * caches it in a file-private var and returns the cached instance afterwards.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null until the first read of Plus16; this file's own cache, independent of the caches in the
 * other icon files.
 */
private var icon: ImageVector? = null

val ResourceHolder.Plus16: ImageVector
    get() {
        if (icon != null) {
            // The !! is needed because a mutable top-level var is not smart-cast by the null
            // check.
            return icon!!
        }

        icon = ImageVector.Builder(
            name = "Plus16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The stroke is null, so only the black fill is drawn and the stroke width, cap, join
            // and miter values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f
            ) {
                // This contour is the vertical bar, x 8..9 and y 4..13, with half-round ends. The
                // 0.2239 handle offsets equal 0.5 minus 0.2761, the usual cubic handle length for
                // a radius-0.5 quarter circle.
                moveTo(8f, 4.5f)
                curveTo(8f, 4.2239f, 8.2239f, 4f, 8.5f, 4f)
                curveTo(8.7761f, 4f, 9f, 4.2239f, 9f, 4.5f)
                lineTo(9f, 12.5f)
                curveTo(9f, 12.7761f, 8.7761f, 13f, 8.5f, 13f)
                curveTo(8.2239f, 13f, 8f, 12.7761f, 8f, 12.5f)
                lineTo(8f, 4.5f)
                close()
                // This contour is the horizontal bar, x 4..13 and y 8..9. Both contours turn the
                // same way, so under the default NonZero fill the shared square has winding 2 and
                // stays filled. Reversing one contour would give winding 0 and an empty centre.
                moveTo(4.5f, 9f)
                curveTo(4.2239f, 9f, 4f, 8.7761f, 4f, 8.5f)
                curveTo(4f, 8.2239f, 4.2239f, 8f, 4.5f, 8f)
                lineTo(12.5f, 8f)
                curveTo(12.7761f, 8f, 13f, 8.2239f, 13f, 8.5f)
                curveTo(13f, 8.7761f, 12.7761f, 9f, 12.5f, 9f)
                lineTo(4.5f, 9f)
                close()
            }
        }.build()

        return icon!!
    }

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.previewPlus16() {}

private fun previewHelper() {}
