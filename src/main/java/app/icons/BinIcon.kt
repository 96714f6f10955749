/*
 * Builds a 16 by 16 outlined box with a bar and a handle across its top and two vertical slats
 * inside, the first time Bin16 is read, then returns that same ImageVector from the file-private
 * _icon on every later read. The shape is one black path made of seven rectangles. It uses the
 * default non-zero fill, so a rectangle traced in the opposite direction cuts a hole.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.ResourceHolderNested.Bin16: ImageVector
    get() {
        // A non-null cache means the builder already ran, so returning early skips rebuilding
        // every path.
        if (_icon != null) {
            return _icon!!
        }
        _icon = ImageVector.Builder(
            name = "Bin16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                // Body outline, traced clockwise from (3, 3) to (13, 15), is a 10 by 12 block.
                moveTo(3f, 3f)
                lineTo(13f, 3f)
                lineTo(13f, 15f)
                lineTo(3f, 15f)
                lineTo(3f, 3f)
                close()
                // Same box inset by one unit but traced counter-clockwise, so the non-zero rule
                // cuts the interior out and leaves a 1-unit border.
                moveTo(4f, 4f)
                lineTo(4f, 14f)
                lineTo(12f, 14f)
                lineTo(12f, 4f)
                lineTo(4f, 4f)
                close()
                // Handle block 5..11 by 1..4, with the smaller rectangle below cut out the same
                // way, which leaves an opening at x 6..10, y 2..3.
                moveTo(5f, 1f)
                lineTo(11f, 1f)
                lineTo(11f, 4f)
                lineTo(5f, 4f)
                lineTo(5f, 1f)
                close()
                moveTo(6f, 2f)
                lineTo(6f, 3f)
                lineTo(10f, 3f)
                lineTo(10f, 2f)
                lineTo(6f, 2f)
                close()
                // Bar runs from x 2 to 14, one unit wider than the body on each side; where it
                // overlaps the body the winding count is 2, which still fills.
                moveTo(2f, 3f)
                lineTo(14f, 3f)
                lineTo(14f, 4f)
                lineTo(2f, 4f)
                lineTo(2f, 3f)
                close()
                // Both slats run clockwise inside the body's hole, where the body's +1 and the
                // hole's -1 cancel, so each slat's +1 fills it.
                moveTo(6f, 6f)
                lineTo(7f, 6f)
                lineTo(7f, 12f)
                lineTo(6f, 12f)
                lineTo(6f, 6f)
                close()
                moveTo(9f, 6f)
                lineTo(10f, 6f)
                lineTo(10f, 12f)
                lineTo(9f, 12f)
                lineTo(9f, 6f)
                close()
            }
        }.build()
        return _icon!!
    }

/**
 * Being file-private, each icon file can declare its own _icon without a clash; it stays null
 * until the getter's first call.
 */
@Suppress("ObjectPropertyName")
private var _icon: ImageVector? = null
