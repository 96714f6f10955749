/*
 * Returns a cached 20×20 warning-triangle vector. Its one black path holds an outer rounded
 * triangle and a reversed inner triangle that the nonzero fill cuts out. Two rounded rectangles
 * form an exclamation mark inside the hole. The default size and viewport are both 20, so one path
 * unit is one dp.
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

public fun ResourceHolder.getWarningTriangleIcon(): ImageVector = icon ?: ImageVector.Builder(
    name = "WarningTriangle20",
    defaultWidth = 20.dp,
    defaultHeight = 20.dp,
    viewportWidth = 20f,
    viewportHeight = 20f
).apply {
    path(fill = SolidColor(Color(0xFF000000))) {
        // The outer triangle is traced clockwise from near its top tip, with rounded corners and
        // its bottom edge at y 17.863.
        moveTo(11.163f, 2.432f)
        lineTo(11.223f, 2.532f)
        lineTo(18.562f, 16.395f)
        curveTo(18.639f, 16.539f, 18.678f, 16.7f, 18.678f, 16.863f)
        curveTo(18.678f, 17.376f, 18.292f, 17.798f, 17.795f, 17.856f)
        lineTo(17.678f, 17.863f)
        horizontalLineTo(3.0f)
        curveTo(2.837f, 17.863f, 2.676f, 17.823f, 2.532f, 17.747f)
        curveTo(2.079f, 17.507f, 1.886f, 16.968f, 2.068f, 16.501f)
        lineTo(2.116f, 16.395f)
        lineTo(9.456f, 2.532f)
        curveTo(9.549f, 2.355f, 9.694f, 2.21f, 9.871f, 2.116f)
        curveTo(10.325f, 1.876f, 10.879f, 2.02f, 11.163f, 2.432f)
        close()
        // The inner triangle runs counterclockwise, with its tip at (10.339, 3) and its base at y
        // 16.863, one unit above the outer base.
        moveTo(10.339f, 3.0f)
        lineTo(3.0f, 16.863f)
        horizontalLineTo(17.678f)
        lineTo(10.339f, 3.0f)
        close()
        // The dot is a 2 × 2 square at x 9.34–11.34, y 13.863–15.863, with corners of radius 0.5.
        // It runs clockwise, so it fills inside the hole.
        moveTo(10.84f, 13.863f)
        curveTo(11.116f, 13.863f, 11.34f, 14.087f, 11.34f, 14.363f)
        verticalLineTo(15.363f)
        curveTo(11.34f, 15.639f, 11.116f, 15.863f, 10.84f, 15.863f)
        horizontalLineTo(9.84f)
        curveTo(9.564f, 15.863f, 9.34f, 15.639f, 9.34f, 15.363f)
        verticalLineTo(14.363f)
        curveTo(9.34f, 14.087f, 9.564f, 13.863f, 9.84f, 13.863f)
        horizontalLineTo(10.84f)
        close()
        // The bar has the same width and spans y 6.863–12.363, which leaves a 1.5-unit gap above
        // the dot.
        moveTo(10.84f, 6.863f)
        curveTo(11.116f, 6.863f, 11.34f, 7.087f, 11.34f, 7.363f)
        verticalLineTo(11.863f)
        curveTo(11.34f, 12.139f, 11.116f, 12.363f, 10.84f, 12.363f)
        horizontalLineTo(9.84f)
        curveTo(9.564f, 12.363f, 9.34f, 12.139f, 9.34f, 11.863f)
        verticalLineTo(7.363f)
        curveTo(9.34f, 7.087f, 9.564f, 6.863f, 9.84f, 6.863f)
        horizontalLineTo(10.84f)
        close()
    }
}.build().also { icon = it }
