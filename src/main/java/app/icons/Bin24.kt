/*
 * Builds a 24 by 24 dp black bin icon as a Compose ImageVector from one filled path, and keeps it
 * in a file-private field so the path is built on the first call and that same instance is
 * returned on every later call. The path uses the default non-zero fill rule, so each hole is
 * traced in the opposite direction to the outline around it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null until the first getBin24 call finishes. Only the also block in that getter writes it.
 * Because it is private to this file, the same name in the other icon files refers to separate
 * fields.
 */
private var cachedIcon: ImageVector? = null

fun ResourceHolder.getBin24(): ImageVector {

    // Returns the cached vector at once; while the field is null, the let block is skipped and the
    // vector is built below.
    cachedIcon?.let { return it }

    return ImageVector.Builder(
        name = "Bin24",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        // Traced from the coordinates, the outer contour runs clockwise on screen. It covers a lid
        // bar from x 4 to 21 at y 5 to 6, a tab from x 9 to 16 above it, and a body from x 6 to 19
        // down to y 22. The 7..18 by 6..21 rectangle runs the other way and hollows the body. The
        // three 1-unit slats starting at x 9, 12 and 15 run clockwise again, so they are filled
        // inside that hole. The 10..15 by 3..5 rectangle hollows the tab.
        path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            // M16,2
            moveTo(16.0f, 2.0f)
            // L16,5
            lineTo(16.0f, 5.0f)
            // L21,5
            lineTo(21.0f, 5.0f)
            // L21,6
            lineTo(21.0f, 6.0f)
            // L19,6
            lineTo(19.0f, 6.0f)
            // L19,22
            lineTo(19.0f, 22.0f)
            // L6,22
            lineTo(6.0f, 22.0f)
            // L6,6
            lineTo(6.0f, 6.0f)
            // L4,6
            lineTo(4.0f, 6.0f)
            // L4,5
            lineTo(4.0f, 5.0f)
            // L9,5
            lineTo(9.0f, 5.0f)
            // L9,2
            lineTo(9.0f, 2.0f)
            // L16,2
            lineTo(16.0f, 2.0f)
            // z
            close()
            // M18,6
            moveTo(18.0f, 6.0f)
            // L7,6
            lineTo(7.0f, 6.0f)
            // L7,21
            lineTo(7.0f, 21.0f)
            // L18,21
            lineTo(18.0f, 21.0f)
            // L18,6
            lineTo(18.0f, 6.0f)
            // z
            close()
            // M10,9
            moveTo(10.0f, 9.0f)
            // L10,18
            lineTo(10.0f, 18.0f)
            // L9,18
            lineTo(9.0f, 18.0f)
            // L9,9
            lineTo(9.0f, 9.0f)
            // L10,9
            lineTo(10.0f, 9.0f)
            // z
            close()
            // M16,9
            moveTo(16.0f, 9.0f)
            // L16,18
            lineTo(16.0f, 18.0f)
            // L15,18
            lineTo(15.0f, 18.0f)
            // L15,9
            lineTo(15.0f, 9.0f)
            // L16,9
            lineTo(16.0f, 9.0f)
            // z
            close()
            // M13,9
            moveTo(13.0f, 9.0f)
            // L13,18
            lineTo(13.0f, 18.0f)
            // L12,18
            lineTo(12.0f, 18.0f)
            // L12,9
            lineTo(12.0f, 9.0f)
            // L13,9
            lineTo(13.0f, 9.0f)
            // z
            close()
            // M15,3
            moveTo(15.0f, 3.0f)
            // L10,3
            lineTo(10.0f, 3.0f)
            // L10,5
            lineTo(10.0f, 5.0f)
            // L15,5
            lineTo(15.0f, 5.0f)
            // L15,3
            lineTo(15.0f, 3.0f)
            // z
            close()

        }

    }.build().also { cachedIcon = it }
}

@Suppress("unused")
fun ResourceHolder.previewBin24() {
}

@Suppress("unused")
private fun noop() {
}
