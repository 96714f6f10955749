/*
 * Returns a cached 16×16 truck-in-a-circle vector built from SVG-style arcs. It is a solid disc,
 * and the truck contours are wound the other way so the nonzero fill cuts them out. A contour
 * inside the box restores a filled outline.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first use and reused afterwards.
private var icon: ImageVector? = null

public fun ResourceHolder.getTruckCircleIcon(): ImageVector = icon ?: ImageVector.Builder(
    name = "TruckCircle16",
    defaultWidth = 16.dp,
    defaultHeight = 16.dp,
    viewportWidth = 16f,
    viewportHeight = 16f
).apply {
    path(fill = SolidColor(Color(0xFF000000))) {
        // Two half-circles of radius 7, both with sweep true, run from (8, 1) to (8, 15) and back.
        // Together they form a clockwise full disc centred at (8, 8).
        moveTo(8.0f, 1.0f)
        arcToRelative(7.0f, 7.0f, 0.0f, true, true, 0.0f, 14.0f)
        arcTo(7.0f, 7.0f, 0.0f, false, true, 8.0f, 1.0f)
        close()
        // The cab and chassis run counterclockwise and show as a hole: the cab at x 10–12 sits
        // above a strip at y 11–12 that starts at x 4.
        moveTo(10.0f, 6.0f)
        verticalLineToRelative(5.0f)
        lineTo(4.0f, 11.0f)
        verticalLineToRelative(1.0f)
        horizontalLineToRelative(0.47f)
        // Sweep false bends each 2-unit chord downward, giving a half-circle of radius 1 below y
        // 12. The second one starts 3 units further along, at x 9.47.
        arcToRelative(1.0f, 1.0f, 0.0f, true, false, 2.0f, 0.0f)
        horizontalLineToRelative(3.0f)
        arcToRelative(1.0f, 1.0f, 0.0f, true, false, 2.0f, 0.0f)
        arcToRelative(0.94f, 0.94f, 0.0f, false, false, 0.0f, -0.13f)
        arcTo(1.0f, 1.0f, 0.0f, false, false, 12.0f, 11.0f)
        lineTo(12.0f, 8.0f)
        arcToRelative(1.0f, 1.0f, 0.0f, false, false, -1.0f, -1.0f)
        arcToRelative(1.0f, 1.0f, 0.0f, false, false, -1.0f, -1.0f)
        close()
        // The cargo box covers x 4–9 and y 4–10. It is also counter-wound and cut out, and its
        // top-left corner is rounded with radius 1.
        moveTo(9.0f, 4.0f)
        lineTo(5.0f, 4.0f)
        arcToRelative(1.0f, 1.0f, 0.0f, false, false, -1.0f, 1.0f)
        verticalLineToRelative(5.0f)
        horizontalLineToRelative(5.0f)
        lineTo(9.0f, 4.0f)
        close()
        // A clockwise pill at x 5–8, y 5–9 sits inside the box hole, so it is filled again. The
        // next contour, at x 6–7 and y 6–8, runs the other way and reopens it, which leaves a
        // 1-unit outline.
        moveTo(6.5f, 5.0f)
        arcTo(1.5f, 1.5f, 0.0f, false, true, 8.0f, 6.5f)
        verticalLineToRelative(1.0f)
        arcToRelative(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f)
        verticalLineToRelative(-1.0f)
        arcTo(1.5f, 1.5f, 0.0f, false, true, 6.5f, 5.0f)
        close()
        moveTo(6.5f, 6.0f)
        arcToRelative(0.5f, 0.5f, 0.0f, false, false, -0.5f, 0.5f)
        verticalLineToRelative(1.0f)
        arcToRelative(0.5f, 0.5f, 0.0f, false, false, 1.0f, 0.0f)
        verticalLineToRelative(-1.0f)
        arcToRelative(0.5f, 0.5f, 0.0f, false, false, -0.5f, -0.5f)
        close()
    }
}.build().also { icon = it }
