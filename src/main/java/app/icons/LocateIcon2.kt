/*
 * Builds a 24 by 24 crosshair as a black Compose ImageVector on ResourceHolder: an outer ring with
 * four ticks around a smaller inner ring, all in one path. The first read builds it and stores it
 * in a file-private variable, and later reads return that instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var _Locate24: ImageVector? = null

val ResourceHolder.Locate24: ImageVector
    get() {
        if (_Locate24 != null) return _Locate24!!
        
        _Locate24 = ImageVector.Builder(
            name = "Locate24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The four subpaths share one path, so under the default non-zero fill each one wound
            // against the outer contour cuts a hole instead of adding fill.
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineMiter = 4.0f
            ) {
                // Outer contour, clockwise on screen: ticks one unit wide with rounded caps,
                // joined by arcs of a radius 8 circle, e.g. x 12.5 meets it at y 12 - sqrt(64 -
                // 0.25) = 4.0154.
                moveTo(12.0f, 1.0f)
                curveTo(12.2761f, 1.0f, 12.5f, 1.2239f, 12.5f, 1.5f)
                lineTo(12.5005f, 4.0154f)
                curveTo(16.5204f, 4.2635f, 19.737f, 7.4804f, 19.9847f, 11.5005f)
                lineTo(22.5f, 11.5f)
                curveTo(22.7761f, 11.5f, 23.0f, 11.7239f, 23.0f, 12.0f)
                curveTo(23.0f, 12.2761f, 22.7761f, 12.5f, 22.5f, 12.5f)
                lineTo(19.9846f, 12.5005f)
                curveTo(19.7365f, 16.5201f, 16.5201f, 19.7365f, 12.5005f, 19.9846f)
                lineTo(12.5f, 22.5f)
                curveTo(12.5f, 22.7761f, 12.2761f, 23.0f, 12.0f, 23.0f)
                curveTo(11.7239f, 23.0f, 11.5f, 22.7761f, 11.5f, 22.5f)
                lineTo(11.5005f, 19.9847f)
                curveTo(7.4804f, 19.737f, 4.2635f, 16.5204f, 4.0154f, 12.5005f)
                lineTo(1.5f, 12.5f)
                curveTo(1.2239f, 12.5f, 1.0f, 12.2761f, 1.0f, 12.0f)
                curveTo(1.0f, 11.7239f, 1.2239f, 11.5f, 1.5f, 11.5f)
                lineTo(4.0153f, 11.5005f)
                curveTo(4.263f, 7.4801f, 7.4801f, 4.263f, 11.5005f, 4.0153f)
                lineTo(11.5f, 1.5f)
                curveTo(11.5f, 1.2239f, 11.7239f, 1.0f, 12.0f, 1.0f)
                close()
                // Radius 7 circle wound counter-clockwise, hollowing the contour into a one-unit
                // ring; 8.134 is 12 - 7 × 0.5523, the usual cubic quarter-circle handle.
                moveTo(12.0f, 5.0f)
                curveTo(8.134f, 5.0f, 5.0f, 8.134f, 5.0f, 12.0f)
                curveTo(5.0f, 15.866f, 8.134f, 19.0f, 12.0f, 19.0f)
                curveTo(15.866f, 19.0f, 19.0f, 15.866f, 19.0f, 12.0f)
                curveTo(19.0f, 8.134f, 15.866f, 5.0f, 12.0f, 5.0f)
                close()
                // The radius 4.5 circle is wound clockwise and adds fill back; the radius 3.5
                // circle after it is wound the other way and hollows it into the inner ring.
                moveTo(12.0f, 7.5f)
                curveTo(14.4853f, 7.5f, 16.5f, 9.5147f, 16.5f, 12.0f)
                curveTo(16.5f, 14.4853f, 14.4853f, 16.5f, 12.0f, 16.5f)
                curveTo(9.5147f, 16.5f, 7.5f, 14.4853f, 7.5f, 12.0f)
                curveTo(7.5f, 9.5147f, 9.5147f, 7.5f, 12.0f, 7.5f)
                close()
                moveTo(12.0f, 8.5f)
                curveTo(10.067f, 8.5f, 8.5f, 10.067f, 8.5f, 12.0f)
                curveTo(8.5f, 13.933f, 10.067f, 15.5f, 12.0f, 15.5f)
                curveTo(13.933f, 15.5f, 15.5f, 13.933f, 15.5f, 12.0f)
                curveTo(15.5f, 10.067f, 13.933f, 8.5f, 12.0f, 8.5f)
                close()
            }
        }.build()
        return _Locate24!!
    }
