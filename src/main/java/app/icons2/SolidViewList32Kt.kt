/*
 * Produces a 32 by 32 dp list icon as an ImageVector: three rows, each made of a small square
 * marker and a wide bar, all drawn as filled rectangles in one path. The icon is built on the
 * first read of ViewList32 and then returned from cachedIcon.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

private var cachedIcon: ImageVector? = null

val ResourceHolderNested.ViewList32: ImageVector
    get() {
        val CachedIcon = cachedIcon
        if (CachedIcon != null) return CachedIcon

        val icon = Builder("Solid.ViewList32", 32.0.dp,
                32.0.dp, 32.0f, 32.0f).apply {
            // All six rectangles are traced the same way round and none overlap, so the nonzero
            // default fill paints every one solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // Markers come first, at x 5 to 10, in rows y 7 to 11, 14 to 18 and 21 to 25. Each
                // row is 4 units tall, and rows repeat every 7 units.
                moveTo(5.0f, 11.0f)
                lineTo(10.0f, 11.0f)
                lineTo(10.0f, 7.0f)
                lineTo(5.0f, 7.0f)
                lineTo(5.0f, 11.0f)
                close()
                moveTo(5.0f, 18.0f)
                lineTo(10.0f, 18.0f)
                lineTo(10.0f, 14.0f)
                lineTo(5.0f, 14.0f)
                lineTo(5.0f, 18.0f)
                close()
                moveTo(5.0f, 25.0f)
                lineTo(10.0f, 25.0f)
                lineTo(10.0f, 21.0f)
                lineTo(5.0f, 21.0f)
                lineTo(5.0f, 25.0f)
                close()
                // Bars run from x 12 to 27 in the same three rows, leaving a 2-unit gap after each
                // 5-unit marker.
                moveTo(12.0f, 11.0f)
                lineTo(27.0f, 11.0f)
                lineTo(27.0f, 7.0f)
                lineTo(12.0f, 7.0f)
                lineTo(12.0f, 11.0f)
                close()
                moveTo(12.0f, 18.0f)
                lineTo(27.0f, 18.0f)
                lineTo(27.0f, 14.0f)
                lineTo(12.0f, 14.0f)
                lineTo(12.0f, 18.0f)
                close()
                moveTo(12.0f, 25.0f)
                lineTo(27.0f, 25.0f)
                lineTo(27.0f, 21.0f)
                lineTo(12.0f, 21.0f)
                lineTo(12.0f, 25.0f)
                close()
            }
        }.build()

        cachedIcon = icon
        return icon
    }

private fun initPreview() {
}

internal fun ResourceHolderNested.previewViewList32() {
}
