/*
 * Builds a 20-unit icon of three rounded vertical bars rising in height from left to right, with
 * bottoms aligned at y 18. It is built once and cached in a file-private variable, so getBars20
 * returns the same ImageVector to every ResourceHolder afterwards. The first two paths use EvenOdd
 * so an inner contour punches a hole, giving outlined bars. The third is a single NonZero contour
 * and so is solid.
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

public fun ResourceHolder.getBars20(): ImageVector {
    // The !! is required because a top-level var is not smart-cast. After the first build, this
    // returns early every time.
    if (cachedIcon != null) return cachedIcon!!
    cachedIcon = ImageVector.Builder(
        name = "Bars20",
        defaultWidth = 20f.dp,
        defaultHeight = 20f.dp,
        viewportWidth = 20f,
        viewportHeight = 20f
    ).apply {
        // Tallest bar: inner contour over x 15–17, y 3–17, and outer over x 14–18, y 2–18. EvenOdd
        // fills only the 1-unit ring between them, whatever each contour's winding.
        path(
            fill = SolidColor(Color.Black),
            strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
            strokeLineWidth = 0.0f,
            pathFillType = PathFillType.EvenOdd
        ) {
            moveTo(17.0f, 16.0f)
            verticalLineTo(4.0f)
            // 0.552 and 1.105 are 0.5523 times the corner radii 1 and 2, the usual cubic arc
            // factor.
            curveTo(17.0f, 3.448f, 16.552f, 3.0f, 16.0f, 3.0f)
            curveTo(15.448f, 3.0f, 15.0f, 3.448f, 15.0f, 4.0f)
            verticalLineTo(16.0f)
            curveTo(15.0f, 16.552f, 15.448f, 17.0f, 16.0f, 17.0f)
            curveTo(16.552f, 17.0f, 17.0f, 16.552f, 17.0f, 16.0f)
            close()
            moveTo(16.0f, 2.0f)
            curveTo(14.895f, 2.0f, 14.0f, 2.895f, 14.0f, 4.0f)
            verticalLineTo(16.0f)
            curveTo(14.0f, 17.105f, 14.895f, 18.0f, 16.0f, 18.0f)
            curveTo(17.105f, 18.0f, 18.0f, 17.105f, 18.0f, 16.0f)
            verticalLineTo(4.0f)
            curveTo(18.0f, 2.895f, 17.105f, 2.0f, 16.0f, 2.0f)
            close()
        }
        // Middle bar, built the same way, with an outer box over x 8–12, y 6–18.
        path(
            fill = SolidColor(Color.Black),
            strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
            strokeLineWidth = 0.0f,
            pathFillType = PathFillType.EvenOdd
        ) {
            moveTo(11.0f, 16.0f)
            verticalLineTo(8.0f)
            curveTo(11.0f, 7.448f, 10.552f, 7.0f, 10.0f, 7.0f)
            curveTo(9.448f, 7.0f, 9.0f, 7.448f, 9.0f, 8.0f)
            verticalLineTo(16.0f)
            curveTo(9.0f, 16.552f, 9.448f, 17.0f, 10.0f, 17.0f)
            curveTo(10.552f, 17.0f, 11.0f, 16.552f, 11.0f, 16.0f)
            close()
            moveTo(10.0f, 6.0f)
            curveTo(8.895f, 6.0f, 8.0f, 6.895f, 8.0f, 8.0f)
            verticalLineTo(16.0f)
            curveTo(8.0f, 17.105f, 8.895f, 18.0f, 10.0f, 18.0f)
            curveTo(11.105f, 18.0f, 12.0f, 17.105f, 12.0f, 16.0f)
            verticalLineTo(8.0f)
            curveTo(12.0f, 6.895f, 11.105f, 6.0f, 10.0f, 6.0f)
            close()
        }
        // Shortest bar over x 2–6, y 10–18 with radius-2 ends, filled solid because it has no
        // inner contour.
        path(
            fill = SolidColor(Color.Black),
            strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
            strokeLineWidth = 0.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(2.0f, 12.0f)
            curveTo(2.0f, 10.895f, 2.895f, 10.0f, 4.0f, 10.0f)
            curveTo(5.105f, 10.0f, 6.0f, 10.895f, 6.0f, 12.0f)
            verticalLineTo(16.0f)
            curveTo(6.0f, 17.105f, 5.105f, 18.0f, 4.0f, 18.0f)
            curveTo(2.895f, 18.0f, 2.0f, 17.105f, 2.0f, 16.0f)
            verticalLineTo(12.0f)
            close()
        }
    }.build()
    return cachedIcon!!
}

/**
 * File-private cache that stays null until the first getBars20 call.
 */
private var cachedIcon : ImageVector? = null
private fun initialize() = Unit
public fun preloadBars20(it : ResourceHolder) = Unit
