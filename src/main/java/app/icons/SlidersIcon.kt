/*
 * Lazily builds the 20 by 20 Sliders20 icon on first read and returns the copy cached in this
 * file's private _icon afterwards. One black path draws three horizontal tracks, each 1 unit
 * thick, running from x 2.5 to 17.5 with half-unit rounded ends. Each track carries a ring-shaped
 * knob of radius 2.5 with a centre hole of radius 1.5. The holes are empty because they are traced
 * opposite to the outlines under the default non-zero fill.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.ResourceHolderNested.Sliders20: ImageVector
    get() {
        if (_icon != null) {
            return _icon!!
        }
        _icon = ImageVector.Builder(
            name = "Sliders20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20.0f,
            viewportHeight = 20.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                // Bottom track sits at y 15..16 with its knob centred at (9.5, 15.5); the first
                // arc runs from the knob's top down to the track's upper edge at x 11.95.
                moveTo(9.5f, 13.0f)
                arcToRelative(2.5f, 2.5f, 0.0f, false, true, 2.45f, 2.0f)
                horizontalLineToRelative(5.55f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.0f, 1.0f)
                horizontalLineToRelative(-5.55f)
                // Crosses beneath the knob: 4.9 is twice the 2.45 offset from the knob centre to
                // where its circle meets the track edge, taking x from 11.95 to 7.05.
                arcToRelative(2.5f, 2.5f, 0.0f, false, true, -4.9f, 0.0f)
                lineTo(2.5f, 16.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.0f, -1.0f)
                horizontalLineToRelative(4.55f)
                arcToRelative(2.5f, 2.5f, 0.0f, false, true, 2.45f, -2.0f)
                close()
                moveTo(9.5f, 14.0f)
                // Two half-circle arcs with sweep false trace a full circle of radius 1.5
                // counter-clockwise, opposite to the clockwise outline, so the non-zero rule
                // leaves it empty.
                arcToRelative(1.5f, 1.5f, 0.0f, true, false, 0.0f, 3.0f)
                arcToRelative(1.5f, 1.5f, 0.0f, false, false, 0.0f, -3.0f)
                close()
                // Middle track sits at y 10..11 with its knob centred at (14.5, 10.5); the right
                // stub is only 0.55 long because the knob's edge at 16.95 is already close to the
                // end at 17.5.
                moveTo(14.5f, 8.0f)
                arcToRelative(2.5f, 2.5f, 0.0f, false, true, 2.45f, 2.0f)
                horizontalLineToRelative(0.55f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.0f, 1.0f)
                horizontalLineToRelative(-0.55f)
                arcToRelative(2.5f, 2.5f, 0.0f, false, true, -4.9f, 0.0f)
                lineTo(2.5f, 11.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.0f, -1.0f)
                horizontalLineToRelative(9.55f)
                arcToRelative(2.5f, 2.5f, 0.0f, false, true, 2.45f, -2.0f)
                close()
                moveTo(14.5f, 9.0f)
                arcToRelative(1.5f, 1.5f, 0.0f, true, false, 0.0f, 3.0f)
                arcToRelative(1.5f, 1.5f, 0.0f, false, false, 0.0f, -3.0f)
                close()
                // Top track sits at y 5..6 with its knob at (6.5, 5.5); the closing arc uses
                // absolute arcTo so it lands exactly on the start point (6.5, 3).
                moveTo(6.5f, 3.0f)
                arcToRelative(2.5f, 2.5f, 0.0f, false, true, 2.45f, 2.0f)
                horizontalLineToRelative(8.55f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.0f, 1.0f)
                lineTo(8.95f, 6.0f)
                arcToRelative(2.5f, 2.5f, 0.0f, false, true, -4.9f, 0.0f)
                lineTo(2.5f, 6.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.0f, -1.0f)
                horizontalLineToRelative(1.55f)
                arcTo(2.5f, 2.5f, 0.0f, false, true, 6.5f, 3.0f)
                close()
                moveTo(6.5f, 4.0f)
                arcToRelative(1.5f, 1.5f, 0.0f, true, false, 0.0f, 3.0f)
                arcToRelative(1.5f, 1.5f, 0.0f, false, false, 0.0f, -3.0f)
                close()
            }
        }.build()
        return _icon!!
    }

@Suppress("ObjectPropertyName")
private var _icon: ImageVector? = null
