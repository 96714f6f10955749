/*
 * Builds a 24-unit black icon of a box with a tab on top, split into compartments, as an extension
 * property on ResourceHolder. The getter builds it once, stores it in a private file-level
 * variable and returns that instance on later reads, whatever the receiver. The drawing is one
 * NonZero-filled path. Its outer contour is traced clockwise, and each smaller contour is traced
 * counter-clockwise and so becomes a hole.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.ParcelLocker24: ImageVector
    get() {
        if (_parcelLocker24 != null) {
            // The !! is needed because a mutable top-level var is not smart-cast after the null
            // check.
            return _parcelLocker24!!
        }
        _parcelLocker24 = Builder(name = "ParcelLocker24", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The stroke settings are inert because stroke is null. The NonZero rule is what turns
            // the counter-wound cells below into holes.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The outer contour mixes absolute and relative commands. It traces a tab at the
                // top, about x 5.78 to 13.22 and y 3 to 6 with radius-1.5 rounded ends, joined to
                // a body from (2,6) to (22,22). The body's corners are radius-3 quarter arcs; for
                // example, arcToRelative(3, 3, ..., 3, 3) from (19,6) ends at (22,9).
                moveTo(11.882f, 3.0f)
                arcToRelative(1.5f, 1.5f, 0.0f, false, true, 1.342f, 2.17f)
                lineToRelative(-0.416f, 0.83f)
                lineTo(19.0f, 6.0f)
                arcToRelative(3.0f, 3.0f, 0.0f, false, true, 3.0f, 3.0f)
                verticalLineToRelative(10.0f)
                arcToRelative(3.0f, 3.0f, 0.0f, false, true, -3.0f, 3.0f)
                lineTo(5.0f, 22.0f)
                arcToRelative(3.0f, 3.0f, 0.0f, false, true, -3.0f, -3.0f)
                lineTo(2.0f, 9.0f)
                arcToRelative(3.0f, 3.0f, 0.0f, false, true, 3.0f, -3.0f)
                horizontalLineToRelative(1.191f)
                lineToRelative(-0.415f, -0.83f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 7.118f, 3.0f)
                horizontalLineToRelative(4.764f)
                close()
                // Holes, each traced opposite to the outer contour. Columns sit at x 3 to 7, 12 to
                // 16 and 17 to 21, with rows at y 7 to 10, 11 to 14, 15 to 18 and 19 to 21. A
                // single tall cell spans x 8 to 11 from y 7 to 21, leaving 1-unit walls. The four
                // corner cells use radius-2 arcs to follow the body's rounded corners.
                moveTo(7.0f, 19.0f)
                lineTo(3.0f, 19.0f)
                arcToRelative(2.0f, 2.0f, 0.0f, false, false, 2.0f, 2.0f)
                horizontalLineToRelative(2.0f)
                verticalLineToRelative(-2.0f)
                close()
                moveTo(21.0f, 19.0f)
                horizontalLineToRelative(-4.0f)
                verticalLineToRelative(2.0f)
                horizontalLineToRelative(2.0f)
                arcToRelative(2.0f, 2.0f, 0.0f, false, false, 2.0f, -2.0f)
                close()
                moveTo(16.0f, 19.0f)
                horizontalLineToRelative(-4.0f)
                verticalLineToRelative(2.0f)
                horizontalLineToRelative(4.0f)
                verticalLineToRelative(-2.0f)
                close()
                moveTo(11.0f, 7.0f)
                lineTo(8.0f, 7.0f)
                verticalLineToRelative(14.0f)
                horizontalLineToRelative(3.0f)
                lineTo(11.0f, 7.0f)
                close()
                moveTo(7.0f, 15.0f)
                lineTo(3.0f, 15.0f)
                verticalLineToRelative(3.0f)
                horizontalLineToRelative(4.0f)
                verticalLineToRelative(-3.0f)
                close()
                moveTo(21.0f, 15.0f)
                horizontalLineToRelative(-4.0f)
                verticalLineToRelative(3.0f)
                horizontalLineToRelative(4.0f)
                verticalLineToRelative(-3.0f)
                close()
                moveTo(16.0f, 15.0f)
                horizontalLineToRelative(-4.0f)
                verticalLineToRelative(3.0f)
                horizontalLineToRelative(4.0f)
                verticalLineToRelative(-3.0f)
                close()
                moveTo(7.0f, 11.0f)
                lineTo(3.0f, 11.0f)
                verticalLineToRelative(3.0f)
                horizontalLineToRelative(4.0f)
                verticalLineToRelative(-3.0f)
                close()
                moveTo(21.0f, 11.0f)
                horizontalLineToRelative(-4.0f)
                verticalLineToRelative(3.0f)
                horizontalLineToRelative(4.0f)
                verticalLineToRelative(-3.0f)
                close()
                moveTo(16.0f, 11.0f)
                horizontalLineToRelative(-4.0f)
                verticalLineToRelative(3.0f)
                horizontalLineToRelative(4.0f)
                verticalLineToRelative(-3.0f)
                close()
                moveTo(7.0f, 7.0f)
                lineTo(5.0f, 7.0f)
                arcToRelative(2.0f, 2.0f, 0.0f, false, false, -2.0f, 2.0f)
                verticalLineToRelative(1.0f)
                horizontalLineToRelative(4.0f)
                lineTo(7.0f, 7.0f)
                close()
                moveTo(19.0f, 7.0f)
                horizontalLineToRelative(-2.0f)
                verticalLineToRelative(3.0f)
                horizontalLineToRelative(4.0f)
                lineTo(21.0f, 9.0f)
                arcToRelative(2.0f, 2.0f, 0.0f, false, false, -2.0f, -2.0f)
                close()
                moveTo(16.0f, 7.0f)
                horizontalLineToRelative(-4.0f)
                verticalLineToRelative(3.0f)
                horizontalLineToRelative(4.0f)
                lineTo(16.0f, 7.0f)
                close()
                // Hole inside the tab, from about x 6.67 to 12.33 and y 4 to 6, with radius-0.5
                // rounded ends. This leaves a band about 1 unit wide round the tab's top.
                moveTo(11.882f, 4.0f)
                lineTo(7.118f, 4.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, false, -0.447f, 0.724f)
                lineTo(7.308f, 6.0f)
                horizontalLineToRelative(4.383f)
                lineToRelative(0.638f, -1.276f)
                arcTo(0.5f, 0.5f, 0.0f, false, false, 11.882f, 4.0f)
                close()
            }
        }.build()
        // Returns the stored value; the !! is needed for the same smart-cast reason.
        return _parcelLocker24!!
    }

// Built on first access, then reused.
private var _parcelLocker24: ImageVector? = null
