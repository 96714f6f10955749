/*
 * Produces a 24 by 24 dp compact list icon as an ImageVector: four thin rows, each a long bar with
 * a small square marker to its left, drawn as rectangles in one filled path. It is built on the
 * first read of ViewListCompact24 and then served from cachedIcon.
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

val ResourceHolderNested.ViewListCompact24: ImageVector
    get() {
        val CachedIcon = cachedIcon
        // Returns early when the icon already exists, so the Builder below runs only on a miss.
        if (CachedIcon != null) return CachedIcon

        // The arguments are the name, default width and height in dp, then viewport width and
        // height; here all the sizes are 24.
        val icon = Builder("Solid.ViewListCompact24", 24.0.dp,
                24.0.dp, 24.0f, 24.0f).apply {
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
                // Bars come first, from x 7 to 21, in rows y 5 to 7, 9 to 11, 13 to 15 and 17 to
                // 19. Each bar is 2 units tall, and rows repeat every 4 units.
                moveTo(7.0f, 7.0f)
                lineTo(21.0f, 7.0f)
                lineTo(21.0f, 5.0f)
                lineTo(7.0f, 5.0f)
                lineTo(7.0f, 7.0f)
                close()
                moveTo(7.0f, 11.0f)
                lineTo(21.0f, 11.0f)
                lineTo(21.0f, 9.0f)
                lineTo(7.0f, 9.0f)
                lineTo(7.0f, 11.0f)
                close()
                moveTo(7.0f, 15.0f)
                lineTo(21.0f, 15.0f)
                lineTo(21.0f, 13.0f)
                lineTo(7.0f, 13.0f)
                lineTo(7.0f, 15.0f)
                close()
                moveTo(7.0f, 19.0f)
                lineTo(21.0f, 19.0f)
                lineTo(21.0f, 17.0f)
                lineTo(7.0f, 17.0f)
                lineTo(7.0f, 19.0f)
                close()
                // Markers follow as 2 by 2 squares from x 3 to 5 in the same four rows, so a
                // 2-unit gap separates each marker from its bar. Since no rectangles overlap, the
                // order of the subpaths does not change what is filled.
                moveTo(3.0f, 7.0f)
                lineTo(5.0f, 7.0f)
                lineTo(5.0f, 5.0f)
                lineTo(3.0f, 5.0f)
                lineTo(3.0f, 7.0f)
                close()
                moveTo(3.0f, 11.0f)
                lineTo(5.0f, 11.0f)
                lineTo(5.0f, 9.0f)
                lineTo(3.0f, 9.0f)
                lineTo(3.0f, 11.0f)
                close()
                moveTo(3.0f, 15.0f)
                lineTo(5.0f, 15.0f)
                lineTo(5.0f, 13.0f)
                lineTo(3.0f, 13.0f)
                lineTo(3.0f, 15.0f)
                close()
                moveTo(3.0f, 19.0f)
                lineTo(5.0f, 19.0f)
                lineTo(5.0f, 17.0f)
                lineTo(3.0f, 17.0f)
                lineTo(3.0f, 19.0f)
                close()
            }
        }.build()

        cachedIcon = icon
        return icon
    }

private fun initPreview() {
}

internal fun ResourceHolderNested.previewViewListCompact24() {
}
