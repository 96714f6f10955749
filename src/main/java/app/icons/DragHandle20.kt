/*
 * Draws a 20 by 20 icon of six filled dots, in two columns of three, and keeps it in a file-level
 * cache. On the first call the getter builds the ImageVector and stores it. Every later call finds
 * the cache set and returns that same instance without rebuilding it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null until the first getDragHandle20 call, then holds the built vector; nothing in this file
 * clears it.
 */
private var dragHandle20Icon: ImageVector? = null

public fun ResourceHolder.getDragHandle20(): ImageVector {
    if (dragHandle20Icon != null) {
        return dragHandle20Icon!!
    }
    // Viewport and default size are both 20, so one path unit is one dp at the default size.
    dragHandle20Icon = ImageVector.Builder(
        name = "DragHandle20",
        defaultWidth = 20.0.dp,
        defaultHeight = 20.0.dp,
        viewportWidth = 20.0f,
        viewportHeight = 20.0f,
    ).apply {
        // All six dots are closed subpaths of one path; with no stroke, only the opaque black fill
        // is drawn.
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType
        ) {
            // Four cubic curves trace a round dot centred on (12.5, 14.5), passing through (14,
            // 14.5), (12.5, 16), (11, 14.5) and (12.5, 13), so its radius is 1.5.
            moveTo(12.5f, 13.0f)
            curveTo(13.3284f, 13.0f, 14.0f, 13.6716f, 14.0f, 14.5f)
            curveTo(14.0f, 15.3284f, 13.3284f, 16.0f, 12.5f, 16.0f)
            curveTo(11.6716f, 16.0f, 11.0f, 15.3284f, 11.0f, 14.5f)
            curveTo(11.0f, 13.6716f, 11.6716f, 13.0f, 12.5f, 13.0f)
            close()
            // Centres lie at x 7.5 or 12.5 and y 4.5, 9.5 or 14.5. They are 5 units apart, which
            // leaves a 2-unit gap between dots.
            moveTo(7.5f, 13.0f)
            curveTo(8.3284f, 13.0f, 9.0f, 13.6716f, 9.0f, 14.5f)
            curveTo(9.0f, 15.3284f, 8.3284f, 16.0f, 7.5f, 16.0f)
            curveTo(6.6716f, 16.0f, 6.0f, 15.3284f, 6.0f, 14.5f)
            curveTo(6.0f, 13.6716f, 6.6716f, 13.0f, 7.5f, 13.0f)
            close()
            moveTo(12.5f, 8.0f)
            curveTo(13.3284f, 8.0f, 14.0f, 8.6716f, 14.0f, 9.5f)
            curveTo(14.0f, 10.3284f, 13.3284f, 11.0f, 12.5f, 11.0f)
            curveTo(11.6716f, 11.0f, 11.0f, 10.3284f, 11.0f, 9.5f)
            curveTo(11.0f, 8.6716f, 11.6716f, 8.0f, 12.5f, 8.0f)
            close()
            moveTo(7.5f, 8.0f)
            curveTo(8.3284f, 8.0f, 9.0f, 8.6716f, 9.0f, 9.5f)
            curveTo(9.0f, 10.3284f, 8.3284f, 11.0f, 7.5f, 11.0f)
            curveTo(6.6716f, 11.0f, 6.0f, 10.3284f, 6.0f, 9.5f)
            curveTo(6.0f, 8.6716f, 6.6716f, 8.0f, 7.5f, 8.0f)
            close()
            moveTo(7.5f, 3.0f)
            curveTo(8.3284f, 3.0f, 9.0f, 3.6716f, 9.0f, 4.5f)
            curveTo(9.0f, 5.3284f, 8.3284f, 6.0f, 7.5f, 6.0f)
            curveTo(6.6716f, 6.0f, 6.0f, 5.3284f, 6.0f, 4.5f)
            curveTo(6.0f, 3.6716f, 6.6716f, 3.0f, 7.5f, 3.0f)
            close()
            moveTo(12.5f, 3.0f)
            curveTo(13.3284f, 3.0f, 14.0f, 3.6716f, 14.0f, 4.5f)
            curveTo(14.0f, 5.3284f, 13.3284f, 6.0f, 12.5f, 6.0f)
            curveTo(11.6716f, 6.0f, 11.0f, 5.3284f, 11.0f, 4.5f)
            curveTo(11.0f, 3.6716f, 11.6716f, 3.0f, 12.5f, 3.0f)
            close()
        }
    }.build()
    return dragHandle20Icon!!
}

public fun ResourceHolder.dragHandle20Preview() {
}

private fun dragHandle20PreviewContent() {
}
