/*
 * Builds a 24 by 24 checkbox graphic in its indeterminate state as a Compose ImageVector, exposed
 * as an extension property on ResourceHolder. The getter fills a file-private nullable field on
 * its first call and returns that same object on every later call, so the path data below runs
 * once per process. One filled path with three closed contours draws a hollow rounded square with
 * a horizontal bar in its middle.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * The receiver is never read, so every ResourceHolder instance gets the same ImageVector from the
 * file-private field.
 */
public val ResourceHolder.checkboxIndeterminate24: ImageVector
    get() {
        if (_checkboxIndeterminate24 != null) {
            return _checkboxIndeterminate24!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp when the icon is
        // drawn at its default size.
        _checkboxIndeterminate24 = Builder(name = "CheckboxIndeterminate24", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The fill is opaque black with no stroke. DefaultFillType is NonZero, so whether an
            // inner contour becomes a hole depends on the direction it is drawn in.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // The outer contour runs clockwise from the top-right corner. It is a square from
                // 2 to 22 with corner radius 2.5 (22 − 19.5), and 3.1193 = 4.5 − 2.5 × 0.5523, the
                // usual cubic factor for a quarter circle.
                moveTo(19.5f, 2.0f)
                curveTo(20.8807f, 2.0f, 22.0f, 3.1193f, 22.0f, 4.5f)
                lineTo(22.0f, 4.5f)
                lineTo(22.0f, 19.5f)
                curveTo(22.0f, 20.8807f, 20.8807f, 22.0f, 19.5f, 22.0f)
                lineTo(19.5f, 22.0f)
                lineTo(4.5f, 22.0f)
                curveTo(3.1193f, 22.0f, 2.0f, 20.8807f, 2.0f, 19.5f)
                lineTo(2.0f, 19.5f)
                lineTo(2.0f, 4.5f)
                curveTo(2.0f, 3.1193f, 3.1193f, 2.0f, 4.5f, 2.0f)
                lineTo(4.5f, 2.0f)
                close()
                // The inner contour is inset by 1, has radius 1.5 and runs counterclockwise. Its
                // winding cancels the outer one and leaves a 1-unit ring; drawn clockwise, it
                // would fill the box solid.
                moveTo(19.5f, 3.0f)
                lineTo(4.5f, 3.0f)
                curveTo(3.6716f, 3.0f, 3.0f, 3.6716f, 3.0f, 4.5f)
                lineTo(3.0f, 4.5f)
                lineTo(3.0f, 19.5f)
                curveTo(3.0f, 20.3284f, 3.6716f, 21.0f, 4.5f, 21.0f)
                lineTo(4.5f, 21.0f)
                lineTo(19.5f, 21.0f)
                curveTo(20.3284f, 21.0f, 21.0f, 20.3284f, 21.0f, 19.5f)
                lineTo(21.0f, 19.5f)
                lineTo(21.0f, 4.5f)
                curveTo(21.0f, 3.6716f, 20.3284f, 3.0f, 19.5f, 3.0f)
                lineTo(19.5f, 3.0f)
                close()
                // The bar spans x 7 to 17 and y 11 to 13, with round ends of radius 1 (0.5523 ×
                // 1). It is wound clockwise like the outer edge, so it is painted inside the hole.
                moveTo(16.0f, 11.0f)
                curveTo(16.5523f, 11.0f, 17.0f, 11.4477f, 17.0f, 12.0f)
                curveTo(17.0f, 12.5523f, 16.5523f, 13.0f, 16.0f, 13.0f)
                lineTo(8.0f, 13.0f)
                curveTo(7.4477f, 13.0f, 7.0f, 12.5523f, 7.0f, 12.0f)
                curveTo(7.0f, 11.4477f, 7.4477f, 11.0f, 8.0f, 11.0f)
                lineTo(16.0f, 11.0f)
                close()
            }
        }
                .build()
        return _checkboxIndeterminate24!!
    }

public fun previewCheckboxIndeterminate24(holder: ResourceHolder) {
}

private fun reset() {
}

// Built on first access and cached afterwards.
private var _checkboxIndeterminate24: ImageVector? = null
