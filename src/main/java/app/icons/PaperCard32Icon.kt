/*
 * Lazily builds and caches a 32 by 32 vector drawing of a rounded card outline holding one long
 * line and three rows, each a short bar beside a longer bar. All eight contours go into one path
 * filled with the default non-zero rule, so which areas come out solid depends on the winding
 * direction of each contour. The receiver is not read, and the file-private cachedIcon holds the
 * one built instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

val ResourceHolder.`PaperCard32`: ImageVector
    get() {
        // After the first build this returns at once, so the builder below runs only while
        // cachedIcon is null.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "PaperCard32",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // Inner rounded rectangle, x 7 to 25 and y 5 to 27 with 1.5 radius corners, traced
                // counterclockwise on screen, down the left side first. Against the clockwise
                // outer contour at 100 its winding cancels to zero, leaving a 1-unit frame;
                // tracing both the same way would fill the card solid.
                moveTo(8.5f, 5f)
                arcTo(1.5f, 1.5f, 0f, isMoreThanHalf = false, isPositiveArc = false, 7f, 6.5f)
                verticalLineToRelative(19f)
                arcTo(1.5f, 1.5f, 0f, isMoreThanHalf = false, isPositiveArc = false, 8.5f, 27f)
                horizontalLineToRelative(15f)
                arcToRelative(1.5f, 1.5f, 0f, isMoreThanHalf = false, isPositiveArc = false, 1.5f, -1.5f)
                verticalLineToRelative(-19f)
                arcTo(1.5f, 1.5f, 0f, isMoreThanHalf = false, isPositiveArc = false, 23.5f, 5f)
                horizontalLineToRelative(-15f)
                close()

                // Outer rounded rectangle, x 6 to 26 and y 4 to 28 with 2.5 radius corners;
                // relative commands add to the current point, so 104 goes from (26, 25.5) by
                // (-2.5, 2.5) to (23.5, 28).
                moveTo(8.5f, 4f)
                horizontalLineToRelative(15f)
                arcTo(2.5f, 2.5f, 0f, isMoreThanHalf = false, isPositiveArc = true, 26f, 6.5f)
                verticalLineToRelative(19f)
                arcToRelative(2.5f, 2.5f, 0f, isMoreThanHalf = false, isPositiveArc = true, -2.5f, 2.5f)
                horizontalLineToRelative(-15f)
                arcTo(2.5f, 2.5f, 0f, isMoreThanHalf = false, isPositiveArc = true, 6f, 25.5f)
                verticalLineToRelative(-19f)
                arcTo(2.5f, 2.5f, 0f, isMoreThanHalf = false, isPositiveArc = true, 8.5f, 4f)

                close()

                // Each bar is a 1-unit-tall capsule: a horizontal run, a radius 0.5 half-circle
                // down, a run back and a half-circle up. This one runs from x 13.5 to 21.5, or 13
                // to 22 with caps, at y 15 to 16. Bars sit inside the frame's hole, where winding
                // is zero, so they come out solid whichever way they are traced.
                moveTo(13.5f, 15f)
                horizontalLineToRelative(8f)
                arcToRelative(0.5f, 0.5f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0f, 1f)
                horizontalLineToRelative(-8f)
                arcToRelative(0.5f, 0.5f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0f, -1f)
                close()

                // Short bar, x 10 to 12 with caps, leaving a gap from 12 to 13 before the long bar
                // of the same row.
                moveTo(10.5f, 15f)
                horizontalLineToRelative(1f)
                arcToRelative(0.5f, 0.5f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0f, 1f)
                horizontalLineToRelative(-1f)
                arcToRelative(0.5f, 0.5f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0f, -1f)
                close()

                // The top line spans x 10 to 22 with caps at y 9 to 10, as wide as a short bar,
                // its gap and a long bar together.
                moveTo(10.5f, 9f)
                horizontalLineToRelative(11f)
                arcToRelative(0.5f, 0.5f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0f, 1f)
                horizontalLineToRelative(-11f)
                arcToRelative(0.5f, 0.5f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0f, -1f)
                close()


                // The rows at y 19 and 23 repeat the y 15 row four units lower each; move both
                // bars of a row together to keep them lined up.
                moveTo(13.5f, 19f)
                horizontalLineToRelative(8f)
                arcToRelative(0.5f, 0.5f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0f, 1f)
                horizontalLineToRelative(-8f)
                arcToRelative(0.5f, 0.5f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0f, -1f)

                close()

                moveTo(10.5f, 19f)
                horizontalLineToRelative(1f)
                arcToRelative(0.5f, 0.5f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0f, 1f)
                horizontalLineToRelative(-1f)
                arcToRelative(0.5f, 0.5f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0f, -1f)

                close()

                moveTo(13.5f, 23f)
                horizontalLineToRelative(8f)
                arcToRelative(0.5f, 0.5f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0f, 1f)
                horizontalLineToRelative(-8f)
                arcToRelative(0.5f, 0.5f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0f, -1f)

                close()

                moveTo(10.5f, 23f)
                horizontalLineToRelative(1f)
                arcToRelative(0.5f, 0.5f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0f, 1f)
                horizontalLineToRelative(-1f)
                arcToRelative(0.5f, 0.5f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0f, -1f)

                close()
            }
        }.build()
        return cachedIcon!!
    }
