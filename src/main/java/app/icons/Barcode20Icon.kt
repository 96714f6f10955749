/*
 * Lazily builds a 20 × 20 dp vector icon of four rounded corner brackets around four vertical bars
 * and exposes it as an extension property on ResourceHolder. The getter checks the file-private
 * cachedIcon and returns it if set. Otherwise it builds one ImageVector with a single even-odd
 * filled path, stores it and returns it. Because cachedIcon is private to this file, each icon
 * file keeps its own cache even though they all use the same name.
 */
package app.icons

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * Viewport and default size are both 20, so one path unit maps to one dp at the default size.
 */
val ResourceHolder.Barcode20: ImageVector
    get() {
        // The != null test is followed by !! because cachedIcon is a mutable top-level property,
        // and Kotlin does not smart-cast such properties to non-null.
        if (cachedIcon != null) return cachedIcon!!
        // apply lets path(...) add to this builder before build() turns the collected paths into
        // the ImageVector.
        cachedIcon = ImageVector.Builder(
            name = "Barcode20",
            defaultWidth = 20.0.dp,
            defaultHeight = 20.0.dp,
            viewportWidth = 20.0F,
            viewportHeight = 20.0F
        ).apply {
            // Only a fill is drawn, since stroke is null and its width is 0. The fill is opaque
            // black (alpha FF). Even-odd filling would clear any area that two subpaths share, but
            // none of the eight subpaths overlap, so here it looks the same as non-zero filling.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0F,
                strokeLineMiter = 4.0F,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Bottom-left bracket, one unit thick. A relative arc of radius 0.5 that ends
                // (0.5, 0.5) away is a quarter turn, and one that ends (0, 1) away is a half
                // circle. Two quarters or one half round off each arm end, for example the
                // half-circle cap from (6.5, 17) to (6.5, 18).
                moveTo(2.5F, 13.0F)
                arcToRelative(0.5F, 0.5F, 0.0F, false, true, 0.5F, 0.5F)
                lineTo(3.0F, 17.0F)
                horizontalLineToRelative(3.5F)
                arcToRelative(0.5F, 0.5F, 0.0F, false, true, 0.0F, 1.0F)
                horizontalLineToRelative(-4.0F)
                arcToRelative(0.5F, 0.5F, 0.0F, false, true, -0.5F, -0.5F)
                verticalLineToRelative(-4.0F)
                arcToRelative(0.5F, 0.5F, 0.0F, false, true, 0.5F, -0.5F)
                close()
                moveTo(17.5F, 13.0F)
                arcToRelative(0.5F, 0.5F, 0.0F, false, true, 0.5F, 0.5F)
                verticalLineToRelative(4.0F)
                arcToRelative(0.5F, 0.5F, 0.0F, false, true, -0.5F, 0.5F)
                horizontalLineToRelative(-4.0F)
                arcToRelative(0.5F, 0.5F, 0.0F, false, true, 0.0F, -1.0F)
                lineTo(17.0F, 17.0F)
                verticalLineToRelative(-3.5F)
                arcToRelative(0.5F, 0.5F, 0.0F, false, true, 0.5F, -0.5F)
                close()
                // The bars span y 6 to 14 and start at x 6, 8, 10 and 13, with widths 1, 1, 2 and
                // 1, so each gap is one unit wide.
                moveTo(7.0F, 6.0F)
                verticalLineToRelative(8.0F)
                lineTo(6.0F, 14.0F)
                lineTo(6.0F, 6.0F)
                horizontalLineToRelative(1.0F)
                close()
                moveTo(9.0F, 6.0F)
                verticalLineToRelative(8.0F)
                lineTo(8.0F, 14.0F)
                lineTo(8.0F, 6.0F)
                horizontalLineToRelative(1.0F)
                close()
                moveTo(12.0F, 6.0F)
                verticalLineToRelative(8.0F)
                horizontalLineToRelative(-2.0F)
                lineTo(10.0F, 6.0F)
                horizontalLineToRelative(2.0F)
                close()
                moveTo(14.0F, 6.0F)
                verticalLineToRelative(8.0F)
                horizontalLineToRelative(-1.0F)
                lineTo(13.0F, 6.0F)
                horizontalLineToRelative(1.0F)
                close()
                // The top brackets use the same L shape mirrored upward. This arc ends at (6.59,
                // 2.992), and the following lineTo brings the outline back to (6.5, 3).
                moveTo(6.5F, 2.0F)
                arcToRelative(0.5F, 0.5F, 0.0F, false, true, 0.09F, 0.992F)
                lineTo(6.5F, 3.0F)
                lineTo(3.0F, 3.0F)
                verticalLineToRelative(3.5F)
                arcToRelative(0.5F, 0.5F, 0.0F, false, true, -0.992F, 0.09F)
                lineTo(2.0F, 6.5F)
                verticalLineToRelative(-4.0F)
                arcToRelative(0.5F, 0.5F, 0.0F, false, true, 0.41F, -0.492F)
                lineTo(2.5F, 2.0F)
                horizontalLineToRelative(4.0F)
                close()
                moveTo(17.5F, 2.0F)
                arcToRelative(0.5F, 0.5F, 0.0F, false, true, 0.5F, 0.5F)
                verticalLineToRelative(4.0F)
                arcToRelative(0.5F, 0.5F, 0.0F, false, true, -1.0F, 0.0F)
                lineTo(17.0F, 3.0F)
                horizontalLineToRelative(-3.5F)
                arcToRelative(0.5F, 0.5F, 0.0F, false, true, 0.0F, -1.0F)
                horizontalLineToRelative(4.0F)
                close()
            }
        }.build()
        return cachedIcon!!
    }

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null
