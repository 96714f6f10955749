/*
 * Provides a drag-handle glyph of six dots, two columns by three rows, as a 16×16 dp ImageVector.
 * The first read of this ResourceHolder extension builds one black path of six closed circles and
 * stores it in a private field. Later reads return that stored vector.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

@Suppress("UnusedReceiverParameter")
val ResourceHolder.DragHandle16: ImageVector
    get() {
        // Skips the build once the field holds a vector.
        if (_dragHandle16 != null) return _dragHandle16!!

        _dragHandle16 = ImageVector.Builder(
            name = "DragHandle16",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // Each dot is a circle of radius 1.5 drawn as four cubic curves. This one is
                // centred at (10.5, 12.5), and its control offsets of 1.5 × 0.5523 ≈ 0.8284 give
                // values such as 11.3284 and 11.6716.
                moveTo(10.5f, 11.0f)
                curveTo(11.3284f, 11.0f, 12.0f, 11.6716f, 12.0f, 12.5f)
                curveTo(12.0f, 13.3284f, 11.3284f, 14.0f, 10.5f, 14.0f)
                curveTo(9.6716f, 14.0f, 9.0f, 13.3284f, 9.0f, 12.5f)
                curveTo(9.0f, 11.6716f, 9.6716f, 11.0f, 10.5f, 11.0f)
                close()
                // The dot columns sit at x 5.5 and 10.5, so centres are 5 apart and the dot edges
                // are 2 apart.
                moveTo(5.5f, 11.0f)
                curveTo(6.3284f, 11.0f, 7.0f, 11.6716f, 7.0f, 12.5f)
                curveTo(7.0f, 13.3284f, 6.3284f, 14.0f, 5.5f, 14.0f)
                curveTo(4.6716f, 14.0f, 4.0f, 13.3284f, 4.0f, 12.5f)
                curveTo(4.0f, 11.6716f, 4.6716f, 11.0f, 5.5f, 11.0f)
                close()
                // This is the middle row at y 7.5. All six circles wind the same way and none
                // overlap, so the non-zero fill draws each one as a solid disc.
                moveTo(10.5f, 6.0f)
                curveTo(11.3284f, 6.0f, 12.0f, 6.6716f, 12.0f, 7.5f)
                curveTo(12.0f, 8.3284f, 11.3284f, 9.0f, 10.5f, 9.0f)
                curveTo(9.6716f, 9.0f, 9.0f, 8.3284f, 9.0f, 7.5f)
                curveTo(9.0f, 6.6716f, 9.6716f, 6.0f, 10.5f, 6.0f)
                close()
                moveTo(5.5f, 6.0f)
                curveTo(6.3284f, 6.0f, 7.0f, 6.6716f, 7.0f, 7.5f)
                curveTo(7.0f, 8.3284f, 6.3284f, 9.0f, 5.5f, 9.0f)
                curveTo(4.6716f, 9.0f, 4.0f, 8.3284f, 4.0f, 7.5f)
                curveTo(4.0f, 6.6716f, 4.6716f, 6.0f, 5.5f, 6.0f)
                close()
                // This is the top row at y 2.5, with the left dot drawn before the right one.
                // Because the discs are disjoint, the drawing order does not change the image.
                moveTo(5.5f, 1.0f)
                curveTo(6.3284f, 1.0f, 7.0f, 1.6716f, 7.0f, 2.5f)
                curveTo(7.0f, 3.3284f, 6.3284f, 4.0f, 5.5f, 4.0f)
                curveTo(4.6716f, 4.0f, 4.0f, 3.3284f, 4.0f, 2.5f)
                curveTo(4.0f, 1.6716f, 4.6716f, 1.0f, 5.5f, 1.0f)
                close()
                moveTo(10.5f, 1.0f)
                curveTo(11.3284f, 1.0f, 12.0f, 1.6716f, 12.0f, 2.5f)
                curveTo(12.0f, 3.3284f, 11.3284f, 4.0f, 10.5f, 4.0f)
                curveTo(9.6716f, 4.0f, 9.0f, 3.3284f, 9.0f, 2.5f)
                curveTo(9.0f, 1.6716f, 9.6716f, 1.0f, 10.5f, 1.0f)
                close()
            }
        }.build()

        return _dragHandle16!!
    }

/**
 * The cache stays null until DragHandle16 is first read.
 */
@Suppress("ObjectPropertyName")
private var _dragHandle16: ImageVector? = null
